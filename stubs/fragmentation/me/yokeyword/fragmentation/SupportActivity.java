// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompatActivity that loads, shows and hides its root fragments in its own fragment
 * manager.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all fragments to the container at once; only the one at showPosition stays visible.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        SupportHelper.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, fragments);
    }

    /**
     * Shows the fragment and hides every other fragment in its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHideFragment(getSupportFragmentManager(), showFragment, null);
    }

    /**
     * The added fragment of this class, or null; used to pick up fragments restored after
     * recreation.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
