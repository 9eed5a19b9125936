// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * What the app's fragments are handed around as: SupportActivity and SupportFragment load, show
 * and hide them by this type.
 */
public interface ISupportFragment {

    /**
     * Called once, the first time the fragment is shown.
     */
    void onLazyInitView(Bundle savedInstanceState);
}
