/*
 * Shows a list of phone numbers in a full-screen panel that slides up from the bottom. Each row is
 * built by hand from a cell layout, and tapping one passes that number to the host activity's tel
 * method and then dismisses the panel. The cancel button, or a tap released above the panel, also
 * closes it.
 */
package com.rw.mango.ui.pop;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.valtarix.sdk.ui.pop.BasePopup;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.ViewHolder;

import java.util.List;

public class PhoneNumberPop extends BasePopup {

    /**
     * Typed as BaseUtilsActivity rather than Context because row clicks call its tel method.
     */
    private BaseUtilsActivity mContext;
    private List<String> data;

    public static PhoneNumberPop create(BaseUtilsActivity context, List<String> list) {
        return new PhoneNumberPop(context, list);
    }

    private PhoneNumberPop(BaseUtilsActivity context, List<String> list) {
        super();
        this.mContext = context;
        this.data = list;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Filling the whole screen lets the root view receive touches above the panel, which
        // setOutClose uses to close it.
        setContentView(R.layout.popup_phones, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.anim_panel_up_from_bottom);
    }

    @Override
    protected void initViews(View view, BasePopup basePopup) {
        LinearLayoutCompat ll = view.findViewById(R.id.pop_content_layout);
        if (ll != null) {
            // Clears the container first so the rows below are its only children.
            ll.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The null check in the loop condition means a null list simply produces no rows.
            for (int i = 0; data != null && i < data.size(); i++) {
                // Captured as a final local so each row's click listener dials its own number.
                final String phoneNumber = data.get(i);
                View cellView = inflater.inflate(R.layout.popup_list_cell, null);
                TextView btn = ViewHolder.get(cellView, R.id.btn);

                View line_view = ViewHolder.get(cellView, R.id.line_view);
                // Only the first row hides its divider, so dividers appear between rows but never
                // above the first one.
                if (i == 0)
                    line_view.setVisibility(View.GONE);
                else
                    line_view.setVisibility(View.VISIBLE);

                btn.setText(data.get(i));

                cellView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.tel(phoneNumber);
                        dismiss();
                    }
                });
                ll.addView(cellView);
            }
        }

        Button btn = view.findViewById(R.id.item_popupwindows_cancel);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        setOutClose(view);
    }

    private void setOutClose(final View view) {
        // Every touch on the root is consumed by returning true. The panel closes only on
        // ACTION_UP above the panel's top edge; for example, with panelTop 800, a release at y 100
        // dismisses it and a release at y 900 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int panelTop = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < panelTop) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

}
