package com.valtarix.sdk.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the SDK's pop-ups, over an android.widget.PopupWindow. A subclass sets its content and
 * options in initAttributes(), binds its views in initViews(), and the caller shows it after
 * apply(). When background dimming is on, the activity behind is dimmed while the pop-up shows.
 */
public abstract class BasePopup<T extends BasePopup> {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth;
    private int mHeight;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable = false;
    private float mDimValue = 0.7f;
    private ColorDrawable mDimDrawable;

    /**
     * Sets the content view, size and options with setContentView and the setters.
     */
    protected abstract void initAttributes();

    /**
     * Called by apply() with the inflated content view.
     */
    protected abstract void initViews(View view, T popup);

    public T setContext(Context context) {
        this.mContext = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        this.mLayoutId = layoutId;
        this.mWidth = width;
        this.mHeight = height;
        return self();
    }

    /**
     * When true (the default) the pop-up takes focus, so the back key and a touch outside it close it.
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.mBackgroundDimEnable = backgroundDimEnable;
        return self();
    }

    /**
     * How dark the dimmed background is, from 0 (not at all) to 1 (black).
     */
    public T setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return self();
    }

    /**
     * Runs initAttributes(), inflates the content into a new PopupWindow and calls initViews().
     */
    public T apply() {
        initAttributes();
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
            }
        });
        initViews(mContentView, self());
        return self();
    }

    public void showAsDropDown(View anchor) {
        applyDim();
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Lays a translucent black drawable over the activity's window content.
     */
    private void applyDim() {
        if (!mBackgroundDimEnable || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup parent = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        mDimDrawable.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        parent.getOverlay().add(mDimDrawable);
    }

    private void clearDim() {
        if (mDimDrawable != null && mContext instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            parent.getOverlay().remove(mDimDrawable);
            mDimDrawable = null;
        }
    }
}
