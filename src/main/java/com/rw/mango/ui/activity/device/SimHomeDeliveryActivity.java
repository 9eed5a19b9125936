/*
 * Collects the details for a SIM home delivery application, submits them, and shows the
 * applicant's past applications in a dialog. The phone number comes from the launching intent, and
 * every click on the bound views goes through onViewClicked. The two delivery rows act as one
 * either-or choice that sets deliveryType, the birthday text opens a date picker, apply validates
 * the form and calls requestApplySimCard, and record calls refreshApplyRecords. clickType records
 * which of the last two started the records query, so closing the records dialog opens
 * MainActivity only when the query follows a submit.
 */
package com.rw.mango.ui.activity.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.ApplyRecordBean;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogApplyRecords;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SimHomeDeliveryActivity extends BaseUtilsActivity {
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_national_id)
    AppCompatEditText etNationalId;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.check_box1)
    AppCompatCheckBox cb1;
    @BindView(R.id.check_box2)
    AppCompatCheckBox cb2;
    @BindView(R.id.tv_birthday)
    AppCompatTextView tvBirthday;

    /**
     * phoneNumber is read from the intent when the views are bound. deliveryType is "10" for the
     * left row and "20" for the right, and is reset to "" when the form is cleared. clickType is
     * "10" for a records view and "20" for an apply.
     */
    private String phoneNumber, deliveryType, clickType;
    /**
     * Replaced by a new dialog on each successful records query.
     */
    private DialogApplyRecords mDialogApplyRecords;

    @Override
    protected Object setLayout() {
        return R.layout.activity_sim_home_delivery;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        phoneNumber = getIntentString("phoneNumber");
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("SIM Home Delivery");
    }

    @OnClick({R.id.llc_left, R.id.llc_right, R.id.tv_apply_now, R.id.tv_birthday,R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping a row always unchecks the other box, then toggles its own. Tapping left
            // twice checks cb1 and sets "10", then unchecks cb1 but leaves deliveryType at "10".
            // Apply checks the boxes, not this field, so a form with both boxes unchecked is still
            // rejected.
            case R.id.llc_left:
                cb2.setChecked(false);
                if (!cb1.isChecked()) {
                    cb1.setChecked(true);
                    deliveryType = "10";
                } else {
                    cb1.setChecked(false);
                }
                break;
            case R.id.llc_right:
                cb1.setChecked(false);
                if (!cb2.isChecked()) {
                    cb2.setChecked(true);
                    deliveryType = "20";
                } else {
                    cb2.setChecked(false);
                }
                break;
            // The checks run in screen order and stop at the first failure, so only one message
            // shows at a time; birthday is not required.
            case R.id.tv_apply_now:
                if (StringUtils.isEmpty(etTxt(etEmail))) {
                    toast("Please input Contact Email");
                    return;
                }
                if (StringUtils.isEmpty(etTxt(etName))) {
                    toast("Please input Your Name");
                    return;
                }
                if (StringUtils.isEmpty(etTxt(etNationalId))) {
                    toast("Please input National ID");
                    return;
                }
                if (!cb1.isChecked() && !cb2.isChecked()) {
                    toast("Please select Card Delivery Method");
                    return;
                }
                if (StringUtils.isEmpty(etTxt(etAddress))) {
                    toast("Please input Shipping Address");
                    return;
                }
                // Set before the request so the records dialog shown after a successful submit
                // knows that an apply led to it.
                clickType = "20";
                requestApplySimCard();
                break;
            case R.id.tv_birthday:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                //获得这个窗体的布局
                LinearLayout layout = (LinearLayout) getLayoutInflater()
                        .inflate(R.layout.dialog_pick_birthday, null);
                //设置dialog的布局,这里是一个Linearlayout
                builder.setView(layout);
                final DatePicker mDatePicker = layout.findViewById(R.id.date_picker);
                // Each time it opens, the picker starts at 1 December 1989 rather than at a date
                // picked earlier.
                mDatePicker.updateDate(1989, Calendar.DECEMBER, 1);

                final Calendar mCalendar = Calendar.getInstance();
                // The latest selectable date is the current moment, so a future birthday cannot be
                // picked.
                mDatePicker.setMaxDate(mCalendar.getTime().getTime());

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based like Calendar's, so they pass through
                        // unchanged, and the formatter prints them one-based. For example, year
                        // 1989, month 11, day 1 becomes 1989-12-01.
                        mCalendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        tvBirthday.setText(format.format(mCalendar.getTime()));
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.tv_record:
                // Records are queried by phone number, so without one there is nothing to look up.
                if (!StringUtils.isEmpty(phoneNumber)) {
                    clickType = "10";
                    refreshApplyRecords();
                } else {
                    toast("Please Input Contact Mobile");
                }
                break;
        }
    }

    private void requestApplySimCard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNo", phoneNumber);
        // The birthday key is sent only when a date was picked and is left out of the map
        // otherwise.
        if (!StringUtils.isEmpty(tvTxt(tvBirthday))) {
            map.put("birthday", tvTxt(tvBirthday));
        }
        map.put("email", etTxt(etEmail));
        map.put("name", etTxt(etName));
        map.put("IDNO", etTxt(etNationalId));
        map.put("deliveryType", deliveryType);
        map.put("shippingAddress", etTxt(etAddress));
        RetrofitCreateHelper
                .createApi(OrderApi.class)
                .addApply(map)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // The form is cleared and the records reloaded only when the response
                        // carries a non-empty message; a response without a message changes
                        // nothing on screen.
                        if (simpleResponse != null) {
                            if (!StringUtils.isEmpty(simpleResponse.getMsg())) {
                                toast(simpleResponse.getMsg());
                                clearInfos();
                                refreshApplyRecords();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Returns the form to its starting state, including deliveryType, so a second application must
     * pick a delivery method again; phoneNumber is kept.
     */
    private void clearInfos() {
        tvBirthday.setText("");
        etEmail.setText("");
        etName.setText("");
        etNationalId.setText("");
        etAddress.setText("");
        cb1.setChecked(false);
        cb2.setChecked(false);
        deliveryType = "";
    }

    /**
     * Uses the typed response helper rather than the simple one, since the result is consumed as a
     * list of ApplyRecordBean for the dialog.
     */
    private void refreshApplyRecords() {
        RetrofitCreateHelper
                .createApi(OrderApi.class)
                .queryApplyRecord(phoneNumber)
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<ArrayList<ApplyRecordBean>>() {
                    @Override
                    public void onNext(ArrayList<ApplyRecordBean> list) {
                        mDialogApplyRecords = new DialogApplyRecords(SimHomeDeliveryActivity.this, list, "Apply Records");
                        // After an apply, closing the dialog starts MainActivity. After a records
                        // tap the close listener is set to null, so closing starts nothing.
                        if ("20".equals(clickType)) {
                            mDialogApplyRecords.setOnCloseListener(new DialogApplyRecords.CloseListener() {
                                @Override
                                public void onCloseClick() {
                                    ActivityUtils.startActivity(MainActivity.class);
                                }
                            });
                        } else {
                            mDialogApplyRecords.setOnCloseListener(null);
                        }

                        mDialogApplyRecords.show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }
}
