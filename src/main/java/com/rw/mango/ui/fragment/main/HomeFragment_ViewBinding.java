package com.rw.mango.ui.fragment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View viewSupport;
    private View viewWhatsapp;
    private View viewNaviRight;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.srfHome = Utils.findRequiredViewAsType(source, R.id.srf_home, "field 'srfHome'", SmartRefreshLayout.class);
        target.rvHomeOptimal = Utils.findRequiredViewAsType(source, R.id.rv_home_optimal, "field 'rvHomeOptimal'", RecyclerView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayoutCompat.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llc_support, "field 'llcSupport' and method 'onViewClicked'");
        target.llcSupport = Utils.castView(view, R.id.llc_support, "field 'llcSupport'", LinearLayoutCompat.class);
        viewSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llc_whatsapp, "method 'onViewClicked'");
        viewWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navi_right, "method 'onViewClicked'");
        viewNaviRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srfHome = null;
        target.rvHomeOptimal = null;
        target.toolbarLayout = null;
        target.llcSupport = null;
        target.viewStatusBar = null;
        target.tvMsgCount = null;

        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewWhatsapp.setOnClickListener(null);
        viewWhatsapp = null;
        viewNaviRight.setOnClickListener(null);
        viewNaviRight = null;
    }
}
