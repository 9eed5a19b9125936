package com.rw.mango.ui.widgets.verificationcode;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The 4 boxes of an invite code: like VerificationCodeView, but letters are accepted as well as
 * digits.
 */
public class InviteCodeView extends VerificationCodeView {

    public InviteCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }
}
