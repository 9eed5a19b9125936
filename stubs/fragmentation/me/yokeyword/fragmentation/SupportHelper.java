// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment transactions SupportActivity and SupportFragment share, each run on the fragment
 * manager they pass (the activity's, or a fragment's child manager).
 */
final class SupportHelper {

    private SupportHelper() {
    }

    /**
     * Adds every fragment to the container in one transaction and hides all but the one at
     * showPosition.
     */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        // Allowing state loss: callers also load from onNewIntent, which can arrive after the
        // state was saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Shows show and hides hide; with hide null, hides every other fragment in show's container.
     */
    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide != null) {
            if (hide != show) {
                ft.hide((Fragment) hide);
            }
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != showFragment && fragment.getId() == showFragment.getId()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * The first added fragment of exactly this class, or null.
     */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
