// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A Fragment that keeps its host in _mActivity, calls onLazyInitView the first time it is shown,
 * and loads, shows and hides child fragments in its child fragment manager.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * The host activity, set when the fragment attaches.
     */
    protected FragmentActivity _mActivity;

    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        // Set before super, which goes on to onAttach(Activity): overrides of that one read it.
        _mActivity = (FragmentActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        checkLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLazyInit();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Runs onLazyInitView once, when this fragment has a view and neither it nor any parent is
     * hidden, then gives its children the same check, since they become visible with it.
     */
    private void checkLazyInit() {
        if (getView() == null) {
            return;
        }
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) {
                return;
            }
        }
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).checkLazyInit();
            }
        }
    }

    /**
     * Adds all fragments to the child container at once; only the one at showPosition stays
     * visible.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        SupportHelper.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, fragments);
    }

    /**
     * Shows showFragment and hides hideFragment, both children of this fragment.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHideFragment(getChildFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The added child fragment of this class, or null; used to pick up children restored after
     * recreation.
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }
}
