/*
 * Shows the stored user's profile and lets the user edit birthday, ID number, email, name and
 * address. Values are read once from AppDataUtils when the screen binds. Birthday is chosen in a
 * date-picker dialog; the other fields open a DialogInputProfile, and update(info, type) is this
 * activity's UpdateListener callback, with type codes 1 ID number, 2 email, 3 name, 4 address.
 * Each edit shows the new text at once and sends it to the server. The locally stored user info
 * changes only after a successful response that carries a message.
 */
package com.rw.mango.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.net.api.ProfileApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleResponse;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.dialog.DialogInputProfile;
import com.rw.mango.utils.AppDataUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 个人资料
 */
public class ProfileActivity extends BaseUtilsActivity implements DialogInputProfile.UpdateListener {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.tv_service_number)
    AppCompatTextView tvServiceNumber;
    @BindView(R.id.tv_contact_number)
    AppCompatTextView tvContactNumber;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_id_number)
    AppCompatTextView tvIdNumber;
    @BindView(R.id.tv_birthday)
    AppCompatTextView tvBirthday;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;

    /**
     * Snapshot taken in initViews; the update requests re-read user info from AppDataUtils instead
     * of using this field, so it goes stale after edits.
     */
    private ServiceNumberBean userInfo;
    /**
     * Replaced by a fresh dialog on each field tap; only the latest one is referenced.
     */
    private DialogInputProfile mDialogInputProfile;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Profile");
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initViews();
    }

    private void initViews() {
        // Assumes stored user info exists; a null here would throw on the next line.
        userInfo = AppDataUtils.getUserInfo();
        // Service number and contact number are shown but have no click handler, so this screen
        // cannot edit them.
        tvServiceNumber.setText(userInfo.getCardNo());
        tvContactNumber.setText(userInfo.getContactNumber());
        tvName.setText(userInfo.getName());
        tvIdNumber.setText(userInfo.getIDNO());
        tvBirthday.setText(userInfo.getBirthDayShow());
        tvEmail.setText(userInfo.getEmail());
        tvAddress.setText(userInfo.getContactAddress());
    }

    /**
     * Only these five rows are clickable; each opens an editor for one field.
     */
    @OnClick({R.id.ll_birthday, R.id.ll_id_number, R.id.ll_name, R.id.ll_email, R.id.ll_address})
    public void onViewClicked(View view) {
        // Any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_birthday:
                final DatePicker mDatePicker;
                AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
                LinearLayout mLLYDate = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_pick_birthday, null);
                mAlertDialogBuilder.setView(mLLYDate);
                // Captured when the row is tapped. It sets the picker's maximum so later days
                // can't be chosen, and on OK only its date is replaced while its time of day
                // stays.
                final Calendar mCalendar = Calendar.getInstance();
                // The picker is looked up in the inflated dialog layout, not in the activity's
                // view tree.
                mDatePicker = mLLYDate.findViewById(R.id.date_picker);
                //设置默认显示日期 1989-12-01 (月份从 0 开始)
                mDatePicker.updateDate(1989, Calendar.DECEMBER, 1);
                //设置最大日期为今天
                mDatePicker.setMaxDate(mCalendar.getTime().getTime());
                // On OK the picker's date is copied into mCalendar. DatePicker and Calendar both
                // count months from 0, so getMonth passes straight through: picking 5 January 1990
                // gives 1990, 0, 5, formatted as "1990-01-05".
                mAlertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCalendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The label changes before the server answers, so it shows the new date
                        // even if saving fails.
                        tvBirthday.setText(dateFormat.format(mCalendar.getTime()));
                        // Sent in the same yyyy-MM-dd form; on success that string is also stored
                        // as the birthday display value.
                        requestUpdateBirthday(dateFormat.format(mCalendar.getTime()));
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = mAlertDialogBuilder.create();
                dialog.show();
                break;
            case R.id.ll_id_number:
                // These codes must match those handled in update(): 1 ID number, 2 email, 3 name,
                // 4 address.
                inputInfo(1);
                break;
            case R.id.ll_email:
                inputInfo(2);
                break;
            case R.id.ll_name:
                inputInfo(3);
                break;
            case R.id.ll_address:
                inputInfo(4);
                break;
            default:
                break;
        }
    }

    private void inputInfo(int type) {
        // This activity is passed as the UpdateListener, together with the type code.
        mDialogInputProfile = new DialogInputProfile(ProfileActivity.this, this, type);
        mDialogInputProfile.show();
    }

    @Override
    public void update(String info, int type) {
        // Any type other than 1, 2 or 3 is treated as the address.
        if (type == 1) {
            //id no
            tvIdNumber.setText(info);
            requestUpdateIdNo(info);
        } else if (type == 2) {
            //email
            tvEmail.setText(info);
            requestUpdateEmail(info);
        } else if (type == 3) {
            //name
            tvName.setText(info);
            requestUpdateName(info);
        } else {
            //address
            tvAddress.setText(info);
            requestUpdateAddress(info);
        }
    }

    private void requestUpdateIdNo(final String idNo) {
        // Saves the ID number for the stored user id. The chain checks the plain response, applies
        // the default scheduler helper, is disposed with the activity lifecycle and shows a
        // progress bar.
        RetrofitCreateHelper.createApi(ProfileApi.class)
                .saveIDNO(String.valueOf(AppDataUtils.getUserId()), idNo)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // With a null response or an empty message nothing is shown and the stored
                        // user is left alone, even if the save succeeded.
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                            if (simpleResponse.isSuccess()) {
                                // Re-reads the stored user, sets this one field and writes it
                                // back, so the other stored fields keep their current values.
                                ServiceNumberBean user = AppDataUtils.getUserInfo();
                                user.setIDNO(idNo);
                                AppDataUtils.setUserInfo(user);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the label keeps the new text while the stored user info stays
                        // unchanged.
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void requestUpdateBirthday(final String birthday) {
        // Same flow as requestUpdateIdNo, for the birthday string from the picker.
        RetrofitCreateHelper.createApi(ProfileApi.class)
                .saveBirthDay(String.valueOf(AppDataUtils.getUserId()), birthday)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                            if (simpleResponse.isSuccess()) {
                                ServiceNumberBean user = AppDataUtils.getUserInfo();
                                // Stored as the display birthday, the field that initViews shows.
                                user.setBirthDayShow(birthday);
                                AppDataUtils.setUserInfo(user);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void requestUpdateEmail(final String email) {
        // Same flow as requestUpdateIdNo, for the email.
        RetrofitCreateHelper.createApi(ProfileApi.class)
                .saveEmail(String.valueOf(AppDataUtils.getUserId()), email)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                            if (simpleResponse.isSuccess()) {
                                ServiceNumberBean user = AppDataUtils.getUserInfo();
                                user.setEmail(email);
                                AppDataUtils.setUserInfo(user);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void requestUpdateAddress(final String address) {
        // Same flow as requestUpdateIdNo; on success the contact address field is updated.
        RetrofitCreateHelper.createApi(ProfileApi.class)
                .saveAddress(String.valueOf(AppDataUtils.getUserId()), address)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                            if (simpleResponse.isSuccess()) {
                                ServiceNumberBean user = AppDataUtils.getUserInfo();
                                user.setContactAddress(address);
                                AppDataUtils.setUserInfo(user);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }

    private void requestUpdateName(final String name) {
        // Same flow as requestUpdateIdNo, for the name.
        RetrofitCreateHelper.createApi(ProfileApi.class)
                .saveName(String.valueOf(AppDataUtils.getUserId()), name)
                .compose(ResponseHandler.rxSimpleResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(this))
                .subscribe(new HttpObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse != null && !StringUtils.isEmpty(simpleResponse.getMsg())) {
                            toast(simpleResponse.getMsg());
                            if (simpleResponse.isSuccess()) {
                                ServiceNumberBean user = AppDataUtils.getUserInfo();
                                user.setName(name);
                                AppDataUtils.setUserInfo(user);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getDisplayMessage());
                    }
                });
    }
}
