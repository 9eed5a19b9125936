/*
 * Shows the service numbers passed in as JSON after verification and lets the user pick one to log
 * in with. onBindView parses the list before choosing which panel to show, so initData must run
 * before initView. Picking opens DialogSelectServiceNumber, whose callback stores the choice and
 * writes its card number into tvNumber. The enter button then passes that choice to
 * MyAppUtil.login, while the back and via-service-number buttons post
 * VerifySuccessNoServiceNumberEvent and close the screen.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.rw.mango.R;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.event.VerifySuccessNoServiceNumberEvent;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.dialog.DialogSelectServiceNumber;
import com.rw.mango.utils.MyAppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerifySuccessActivity extends BaseUtilsActivity implements DialogSelectServiceNumber.SelectServiceNumberListener {


    @BindView(R.id.llc_has_service_number)
    LinearLayoutCompat llcHasServiceNumber;
    @BindView(R.id.llc_no_service_number)
    LinearLayoutCompat llcNoServiceNumber;
    //列表
    private List<ServiceNumberBean> list = new ArrayList<>();
    @BindView(R.id.ll_select_account)
    LinearLayoutCompat llSelectAccount;

    private DialogSelectServiceNumber mDialogSelectServiceNumber;
    //选中的service number
    private ServiceNumberBean selectServiceNumber;

    private String cardInfos;

    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;

    @Override
    protected Object setLayout() {
        return R.layout.activity_verify_success;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        initData();
        initView();
    }


    private void initView() {
        // A null or empty parse result shows the no-service-number panel, so the selector appears
        // only when the list has at least one entry.
        if (list != null && list.size() > 0) {
            llcHasServiceNumber.setVisibility(View.VISIBLE);
            llcNoServiceNumber.setVisibility(View.GONE);
        } else {
            llcHasServiceNumber.setVisibility(View.GONE);
            llcNoServiceNumber.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Parses the cardInfos extra as a JSON array of ServiceNumberBean through a TypeToken,
        // because a plain class literal cannot carry the List element type.
        cardInfos = getIntentString("cardInfos");
        list = GsonUtils.fromJson(cardInfos, new TypeToken<List<ServiceNumberBean>>() {
        }.getType());
    }


    @OnClick({R.id.btn_back_login, R.id.ll_select_account, R.id.btn_enter, R.id.tv_via_service_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_login:
            case R.id.tv_via_service_number: //Via service/card number
                // Both buttons post the event before finishing, so any subscriber can react after
                // this screen closes.
                EventBus.getDefault().post(new VerifySuccessNoServiceNumberEvent());
                finish();
                break;
            case R.id.ll_select_account: //选择ServiceNumber
                // A new dialog is built on every click with the current selection, and the field
                // keeps the latest one so onSelectServiceNumber can dismiss it.
                mDialogSelectServiceNumber = new DialogSelectServiceNumber(this, list, selectServiceNumber, this);
                mDialogSelectServiceNumber.show();
                break;
            case R.id.btn_enter:
                // In this class only onSelectServiceNumber writes tvNumber, so empty text means
                // nothing was picked yet and login is not attempted.
                if (StringUtils.isEmpty(tvTxt(tvNumber))) {
                    toast("Please select service number");
                    return;
                }
                MyAppUtil.login(this, selectServiceNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectServiceNumber(ServiceNumberBean mServiceNumberBean) {
        selectServiceNumber = mServiceNumberBean;
        tvNumber.setText(mServiceNumberBean.getCardNo());
        mDialogSelectServiceNumber.dismiss();
    }
}
