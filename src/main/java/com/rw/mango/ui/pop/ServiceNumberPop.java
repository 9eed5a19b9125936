/*
 * Shows a popup built from the service-number layout, full width and 500 tall, with a dimmed
 * background and the shared popup animation. It wires no views, so the popup only displays what
 * the layout itself contains.
 */
package com.rw.mango.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.valtarix.sdk.ui.pop.BasePopup;
import com.rw.mango.R;

import java.util.List;

public class ServiceNumberPop extends BasePopup {

    private Context mContext;

    public static ServiceNumberPop create(Context context, List<ServiceNumberPop> list) {
        return new ServiceNumberPop(context, list);
    }

    private ServiceNumberPop(Context context, List<ServiceNumberPop> list) {
        super();
        this.mContext = context;
        setContext(mContext);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_service_number, WindowManager.LayoutParams.MATCH_PARENT, 500);
        setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setAnimationStyle(R.style.popwin_anim_style);
    }

    @Override
    protected void initViews(View view, BasePopup basePopup) {

    }
}
