/*
 * Shared base for fragments: keeps the host activity typed as BaseUtilsActivity, shows toasts only
 * for non-empty text, and offers empty init hooks that subclasses override and call from their own
 * setup.
 */
package com.rw.mango.ui.fragment.base;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.ui.base.fragment.BaseFragment;
import com.valtarix.sdk.utils.toast.ToastUtil;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.widgets.empty.EmptyView;
import com.rw.mango.ui.widgets.empty.PlaceHolderView;

public abstract class BaseUtilsFragment extends BaseFragment{

    /**
     * 扫一扫
     */
    public static final int REQUEST_FROM_SCAN = 1001;

    protected BaseUtilsActivity mActivity;
    protected PlaceHolderView mPlaceHolderView;

    /**
     * Null or zero-length messages are dropped, so callers may pass error text that could be
     * missing.
     */
    public void toast(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.centerToast(msg);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseUtilsActivity, or this cast throws ClassCastException during
        // attach.
        mActivity = (BaseUtilsActivity)_mActivity;
    }

    protected void initFonts() {
    }

    protected void initNaviHeadView() {
    }

    protected void initRefreshAndLoadMore() {
    }

    /**
     * The EmptyView is bound to the given content view and then kept as mPlaceHolderView; a null
     * mEmptyView throws at bind.
     */
    protected void initEmptyView(EmptyView mEmptyView, View bindView) {

        mEmptyView.bind(bindView);
        setPlaceHolderView(mEmptyView);

    }
    public void setPlaceHolderView(PlaceHolderView placeHolderView) {
        this.mPlaceHolderView=placeHolderView;
    }

    protected void initRefresh() {
    }
}
