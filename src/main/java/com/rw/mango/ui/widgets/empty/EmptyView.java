/*
 * Placeholder panel that swaps places with a set of bound content views. Showing the empty or
 * network-error state hides the bound views, and the ok state hides the panel and shows them
 * again. The images and texts for each state come from EmptyView XML attributes that are read once
 * at construction. setEmptyTxt can replace the empty title later.
 */
package com.rw.mango.ui.widgets.empty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rw.mango.R;

public class EmptyView extends LinearLayout implements PlaceHolderView {
    private AppCompatImageView ivEmpty;
    private Drawable mEmptyDrawable;
    private Drawable mErrorDrawable;
    private AppCompatTextView tvEmptyTitle;
    private AppCompatTextView tvEmptySubTitle;
    private String mErrorTxt;
    private String mEmptyTitle;
    private String mEmptySubTitle;

    /**
     * Null until bind is called; after that, every state change also toggles these views.
     */
    private View[] mBindViews;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating into this view adds the layout's views as children, so the lookups below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this);
        ivEmpty = findViewById(R.id.iv_empty);
        tvEmptyTitle = findViewById(R.id.tv_empty_title);
        tvEmptySubTitle = findViewById(R.id.tv_empty_sub_title);

        // The array must be recycled once read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
        mEmptyDrawable = a.getDrawable(R.styleable.EmptyView_emptyImage);
        mErrorDrawable = a.getDrawable(R.styleable.EmptyView_errorImage);
        mEmptyTitle = a.getString(R.styleable.EmptyView_emptyTitle);
        mEmptySubTitle = a.getString(R.styleable.EmptyView_emptySubTitle);
        mErrorTxt = a.getString(R.styleable.EmptyView_errorText);
        a.recycle();

    }

    /**
     * The new title is only stored here; the title view shows it on the next triggerEmpty call.
     */
    public void setEmptyTxt(String txt) {
        mEmptyTitle = txt;
        invalidate();
    }

    /**
     * Replaces any earlier set of views. Every element must be non-null, because every trigger
     * method calls setVisibility on each one.
     */
    public void bind(View... views) {
        this.mBindViews = views;
    }

    private void changeBindViewVisibility(int visibility) {
        if (mBindViews == null || mBindViews.length == 0) {
            return;
        }
        for (View v : mBindViews) {
            v.setVisibility(visibility);
        }
    }

    @Override
    public void triggerEmpty() {
        ivEmpty.setImageDrawable(mEmptyDrawable);
        tvEmptyTitle.setText(mEmptyTitle);
        tvEmptySubTitle.setText(mEmptySubTitle);
        ivEmpty.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerNetError() {
        ivEmpty.setImageDrawable(mErrorDrawable);
        // The sub-title keeps whatever the last triggerEmpty set, if it has run.
        tvEmptyTitle.setText(mErrorTxt);
        ivEmpty.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerError(int msg) {
        // Only visibilities change here; the image and texts keep whatever the previous state set.
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerOk() {
        setVisibility(View.GONE);
        changeBindViewVisibility(View.VISIBLE);
    }

    @Override
    public void triggerOkOrEmpty(boolean isOk) {
        // Lets callers map a load result straight to a state: true shows the content, and false
        // shows the empty panel.
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }

}
