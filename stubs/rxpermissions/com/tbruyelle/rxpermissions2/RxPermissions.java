// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the
// members this app calls.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks Android for runtime permissions on behalf of an activity, through a headless fragment
 * added to it.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * On subscription (on the main thread) requests the permissions and emits one Permission
     * for all of them: granted only if every one is granted.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                getFragment().requestCombined(permissions, emitter);
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        Fragment fragment = mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return (RxPermissionsFragment) fragment;
    }
}
