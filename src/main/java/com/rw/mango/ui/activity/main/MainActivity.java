/*
 * Runs the main three-tab screen on top of BottomMainActivity and acts as its own bottom-click
 * listener. The three root fragments are kept in mFragments, ordered by the INDEX_ constants. They
 * are created on a fresh start and looked up by class after a restore. Tab clicks and the two
 * recognized onNewIntent sources switch the visible fragment with showHideFragment. The person tab
 * is first gated by checkState2Login. A second back press within 2000 ms exits the app.
 */
package com.rw.mango.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.rw.mango.core.Constants;
import com.valtarix.sdk.net.observer.DefaultObserver;
import com.rw.mango.R;
import com.rw.mango.core.AppKey;
import com.rw.mango.ui.activity.bottom.BaseBottomActivity;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.fragment.main.FaqListFragment;
import com.rw.mango.ui.fragment.main.HomeFragment;
import com.rw.mango.ui.fragment.main.PersonalFragment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainActivity extends BottomMainActivity implements BaseBottomActivity.BottomClickListener {
    /**
     * Fragment数组下标
     */
    public static final int INDEX_HOME = 0;

    public static final int INDEX_ORDER = 1;

    public static final int INDEX_PERSON = 2;

    /**
     * Sizes mFragments and must equal the number of INDEX_ constants, because each constant is
     * used directly as an array slot.
     */
    public static final int TAB_COUNT = 3;

    /**
     * 退出时的时间
     */
    private long mExitTime;


    /**
     * Empty until onBindView runs initFragments. In the login case of onNewIntent, the array is
     * refilled with new instances.
     */
    private BaseUtilsFragment[] mFragments = new BaseUtilsFragment[TAB_COUNT];

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        super.onBindView(savedInstanceState, rootView);
        // The fragments are filled in before this class registers as the click listener. That way
        // onBottomClick finds the slots populated.
        initFragments(savedInstanceState);
        setBottomClickListener(this);
        requestPermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the two named cases change which fragment is shown. Any other source, or a null
        // intent, leaves the screen as it was.
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra reads as 0, which matches no case. Only FROM_MAIN_BOOKING (show
            // orders) and FROM_MAIN_LOGIN (rebuild and show home) act.
            int from = intent.getIntExtra(AppKey.ARG_KEY_FROM.name(), 0);
            switch (from) {
                case Constants.FROM_MAIN_BOOKING:
                    showHideFragment(mFragments[MainActivity.INDEX_ORDER]);
                    changeColor(MainActivity.INDEX_ORDER);
                    break;
                case Constants.FROM_MAIN_LOGIN:
                    // This case creates and loads all three fragments again before showing home,
                    // so the ones loaded before are removed first.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    for (BaseUtilsFragment fragment : mFragments) {
                        transaction.remove(fragment);
                    }
                    // Committing now makes the removals happen before initMainFragments loads the
                    // replacements. The state-loss variant does not throw if the activity state
                    // has already been saved.
                    transaction.commitNowAllowingStateLoss();
                    initMainFragments();
                    showHideFragment(mFragments[MainActivity.INDEX_HOME]);
                    // The tab color follows the base class's current index rather than INDEX_HOME
                    // directly.
                    changeColor(getmFragmentIndex());
                    break;
            }
        }
    }

    private void requestPermission() {
        final RxPermissions mRxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined Permission for all four names. The onNext below
        // receives that result and does nothing with it.
        mRxPermissions.requestEachCombined(
                "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS").subscribe(new DefaultObserver<Permission>() {
            @Override
            public void onNext(Permission permission) {
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragments(Bundle savedInstanceState) {
        // 根据场景判断 是否重新打开Fragment
        if (savedInstanceState == null) {
            initMainFragments();
        } else {
            // After a restore, the fragments are looked up by class instead of being created
            // again. This keeps mFragments pointing at the instances the fragment manager has
            // already put back.
            mFragments[INDEX_HOME] = findFragment(HomeFragment.class);
            mFragments[INDEX_ORDER] = findFragment(FaqListFragment.class);
            mFragments[INDEX_PERSON] = findFragment(PersonalFragment.class);
        }
    }

    /**
     * 创建父Fragment
     */
    private void initMainFragments() {
        // The INDEX_HOME passed to loadMultipleRootFragment is the position shown first.
        mFragments[INDEX_HOME] = HomeFragment.newInstance();
        mFragments[INDEX_ORDER] = FaqListFragment.newInstance();
        mFragments[INDEX_PERSON] = PersonalFragment.newInstance();
        //用于存放fragment  实现复用
        loadMultipleRootFragment(R.id.bottom_container, INDEX_HOME,
                mFragments[INDEX_HOME],
                mFragments[INDEX_ORDER],
                mFragments[INDEX_PERSON]);
    }


    @Override
    public boolean onBottomClick(int bottomId) {
        // Each bottom id maps to its fragment slot. The method returns true only when the person
        // tab is refused by checkState2Login, which leaves the current fragment showing. Every
        // other path, including an unknown id, returns false.
        switch (bottomId) {
            case R.id.bottom_id_home:
                showHideFragment(mFragments[INDEX_HOME]);
                break;
            case R.id.bottom_id_order:
                showHideFragment(mFragments[INDEX_ORDER]);
                break;
            case R.id.bottom_id_person:
                if (!checkState2Login()) return true;
                showHideFragment(mFragments[INDEX_PERSON]);
                break;
            default:
                break;
        }
        return false;
    }


    /*
     * 退出
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // mExitTime starts at 0, so the first press always shows the toast. Example: a
                // press at 10,000 ms stores 10,000. A press at 11,500 ms gives 1,500, which is not
                // above 2000, so the app exits. A press at 12,500 ms instead gives 2,500, which
                // shows the toast again and resets the timer.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    toast("Tap again to exit the app.");
                    mExitTime = System.currentTimeMillis();
                } else {
                    AppUtils.exitApp();
                }
                return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }



}
