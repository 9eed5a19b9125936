/*
 * Builds four bordered boxes with a transparent EditText over them; the EditText holds the real
 * text, and on every change showCode copies one character into each box and tells the listener
 * whether the code was completed or shortened. mLastLength keeps the previous length between
 * changes so that a shortening can be noticed. Subclasses choose the keyboard through the
 * protected constructor's input type.
 */
package com.rw.mango.ui.widgets.verificationcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.rw.mango.R;

/**
 * A row of 4 boxes, one character each, fed by a single EditText laid transparently over them.
 * Typing the last character reports inputComplete; removing characters reports deleteContent.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets the number of boxes and, through the length filter, the most characters the EditText
     * accepts.
     */
    private static final int CODE_COUNT = 4;

    private final AppCompatTextView[] mTextViews = new AppCompatTextView[CODE_COUNT];
    private final AppCompatEditText mEditText;
    private InputCompleteListener mInputCompleteListener;
    private int mLastLength;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The boxes are added first and the EditText last, so the EditText lies on top and receives
     * the touches.
     */
    protected VerificationCodeView(Context context, AttributeSet attrs, int inputType) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int margin = SizeUtils.dp2px(6);
        for (int i = 0; i < CODE_COUNT; i++) {
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            textView.setTextColor(ColorUtils.getColor(R.color.color_33));
            GradientDrawable box = new GradientDrawable();
            box.setStroke(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.color_99));
            box.setCornerRadius(SizeUtils.dp2px(4));
            textView.setBackground(box);
            // Width 0 with weight 1 splits the row evenly among the boxes, after the 6 dp margin
            // on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(textView, params);
            mTextViews[i] = textView;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The EditText takes the taps and the keyboard; its own text and cursor stay invisible.
        mEditText = new AppCompatEditText(context);
        mEditText.setInputType(inputType);
        // Typed or pasted text beyond four characters is cut to four, so showCode never sees a
        // longer code.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_COUNT)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the boxes always mirror the
                // EditText.
                showCode(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_COUNT; i++) {
            mTextViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        int length = code.length();
        if (mInputCompleteListener != null) {
            // Reaching four wins over a shortening: going from 3 to 4 reports inputComplete, from
            // 4 to 3 deleteContent, and from 2 to 3 nothing.
            if (length == CODE_COUNT) {
                mInputCompleteListener.inputComplete();
            } else if (length < mLastLength) {
                mInputCompleteListener.deleteContent();
            }
        }
        // Updated even without a listener, so a listener set later compares against the current
        // length.
        mLastLength = length;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    /**
     * The characters typed so far, at most 4.
     */
    public String getInputContent() {
        return mEditText.getText() == null ? "" : mEditText.getText().toString();
    }
}
