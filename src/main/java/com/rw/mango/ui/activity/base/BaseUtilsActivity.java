/*
 * Base screen class that gathers helpers shared by the app's activities. It covers intent extras
 * with fallbacks, the soft keyboard, toasts and simple dialogs, opening screens and web pages,
 * WhatsApp chat and share, map navigation, phone dialogs and image loading. While an activity is
 * in front, JPushHandler.handler points to that activity's pushHandler. Push messages posted there
 * are shown as an alert or routed to openPushTargetActivity. refreshApplyRecords runs the
 * apply-record query through the shared response, scheduler, lifecycle and progress transformers
 * and shows the result in a dialog.
 */
package com.rw.mango.ui.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.rw.mango.core.Constants;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.valtarix.sdk.utils.toast.ToastUtil;
import com.rw.mango.MyApp;
import com.rw.mango.R;
import com.rw.mango.bean.ApplyRecordBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.jpush.JPushHandler;
import com.rw.mango.net.api.OrderApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.dialog.DialogApplyRecords;
import com.rw.mango.ui.dialog.DialogCallPhone;
import com.rw.mango.ui.widgets.empty.PlaceHolderView;
import com.rw.mango.utils.AlertUtils;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseUtilsActivity extends BaseLifeActivity {

    public static final int REQUEST_FROM_SCAN = 1001;
    private static final String GOOGLE_MAP_APP = "com.google.android.apps.maps";
    /**
     * Prefix of the navigation URI. goNaviByGoogleMap appends "lat,lng", so lat 1.5 and lng 2.5
     * give google.navigation:q=1.5,2.5.
     */
    private static final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";

    /**
     * Click handler with the View signature that android:onClick needs; it leaves the screen the
     * same way the back key does.
     */
    public void onNaviLeftClick(View view) {
        goBack();
    }

    /**
     * Empty hooks that subclasses override as needed; this class never calls them itself.
     */
    protected void initNaviHeadView() {
    }

    protected void initRefreshAndLoadMore() {
    }

    protected void initRefresh() {
    }

    protected void initFonts() {
    }

    /**
     * Set through setPlaceHolderView; this class only stores it.
     */
    protected PlaceHolderView mPlaceHolderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so push messages go to the activity currently in front. The static
        // field keeps pointing at this handler until another activity resumes or this one is
        // destroyed.
        JPushHandler.handler = pushHandler;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent and the getIntent* helpers read the newest
        // extras when the activity is reused rather than recreated.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the request manager bound to the application context, which every screen shares.
        // This is unlike a manager made from this activity.
        Glide.with(getApplicationContext()).pauseRequests();
        // Pushes that come while no screen is in front are dropped, not shown on a dead window.
        if (JPushHandler.handler == pushHandler) {
            JPushHandler.handler = null;
        }
    }

    /**
     * Returns true when a user is logged in. Otherwise it opens the login screen with an empty
     * bundle and returns false, so callers should stop their action on false.
     */
    public boolean checkState2Login() {
        if (!MyAppUtil.isLogin()) {
            ActivityUtils.startActivity(new Bundle(), this, LoginActivity.class);
            return false;
        }
        return true;
    }

    public void goBack() {
        // Hides the keyboard before finishing, so it does not stay up over the screen below.
        hideKb();
        finish();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Consumes the back key so every back press goes through goBack and its keyboard hiding;
        // other keys keep the default handling.
        if (key == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(key, event);
    }

    public void setPlaceHolderView(PlaceHolderView placeHolderView) {
        mPlaceHolderView = placeHolderView;
    }

    public void openWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        MyAppUtil.openWebView(bundle);
    }

    public void openWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        MyAppUtil.openWebView(bundle);
    }

    public String getIntentString(String key) {
        Bundle bundle = getIntent().getExtras();
        // An intent with no extras gives an empty string. If there are extras but no such key,
        // Bundle.getString returns null, so callers can get either.
        return bundle == null ? "" : bundle.getString(key);
    }

    public int getIntentInt(String key) {
        return getIntentInt(key, false);
    }

    public int getIntentInt(String key, boolean ifDefault) {
        Bundle bundle = getIntent().getExtras();
        // ifDefault picks the fallback for both missing extras and a missing key: -1 when true, 0
        // when false. For example, getIntentInt("id", true) on an intent with no extras returns
        // -1.
        return bundle == null ? (ifDefault ? -1 : 0) : bundle.getInt(key, ifDefault ? -1 : 0);
    }

    public float getIntentFloat(String key) {
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing key give 0 here and in getIntentLong, and false in
        // getIntentBoolean.
        return bundle == null ? 0 : bundle.getFloat(key);
    }

    public boolean getIntentBoolean(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.getBoolean(key);
    }

    public long getIntentLong(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? 0 : bundle.getLong(key);
    }

    public String etTxt(EditText editText) {
        return editText.getText().toString();
    }

    public String tvTxt(TextView textView) {
        return textView.getText().toString();
    }

    public void hideKb() {
        // Any failure is swallowed, including the NullPointerException raised when no view has
        // focus, so with nothing focused this does nothing.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public void showKb() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the focused view, and leaves a shown one as it is. With nothing
        // focused there is nothing to type into, so nothing happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void toast(String msg) {
        // Empty or null messages show nothing, so callers may pass error texts that can be blank.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.centerToast(msg);
        }
    }

    public void showDialog(String message, String buttonName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    public void showDialogWithTitle(String message, String title) {
        // A blank message shows no dialog at all.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView customTitle = new TextView(this);
        customTitle.setText(title);
        // Custom title view: 40 px top padding, centred, 20 sp, bold through the fake-bold paint
        // flag, and black.
        customTitle.setPadding(0, 40, 0, 0);
        customTitle.setGravity(Gravity.CENTER);
        customTitle.setTextSize(20);
        customTitle.getPaint().setFakeBoldText(true);
        customTitle.setTextColor(Color.parseColor("#000000"));
        builder.setMessage(message).setCustomTitle(customTitle)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    public View inflateView(int layoutId) {
        // Inflated with no parent, so the root's layout params from XML are not applied until the
        // view is added to one.
        return getLayoutInflater().inflate(layoutId, null);
    }


    public void open(Class<? extends Activity> clazz) {
        open(clazz, false);
    }

    public void open(Class<? extends Activity> clazz, boolean flagFinish) {
        ActivityUtils.startActivity(this, clazz);
        // With flagFinish true, the new screen starts and this one finishes, so pressing back from
        // the new screen skips this one.
        if (flagFinish) {
            finish();
        }
    }

    public void open(Class<? extends Activity> clazz, Bundle bundle) {
        ActivityUtils.startActivity(bundle, this, clazz);
    }

    public void open(Class<? extends Activity> clazz, Bundle bundle, boolean flagFinish) {
        ActivityUtils.startActivity(bundle, this, clazz);
        if (flagFinish) {
            finish();
        }
    }

    public void displayImgWithGlide(Context context, ImageView mImgView, String imgUrl) {
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        // Skips empty URLs and does nothing once this activity is no longer alive; the placeholder
        // drawable shows until the image arrives.
        if (ActivityUtils.isActivityAlive(this)) {
            Glide.with(context).load(imgUrl).placeholder(R.drawable.icon_place_holder).into(mImgView);
        }
    }

    public void sign2Main() {
        Bundle bundle = new Bundle();
        // Passes FROM_MAIN_LOGIN under the ARG_KEY_FROM key, so the main screen receives where it
        // was opened from.
        bundle.putInt(AppKey.ARG_KEY_FROM.name(), Constants.FROM_MAIN_LOGIN);
        open(MainActivity.class, bundle);
    }

    public void showPassword(boolean isShowPassword, EditText etSetPassword, ImageView ivShowPassword) {
        // The visible-password variation shows the text, and the password variation masks it.
        etSetPassword.setInputType(isShowPassword ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Set after the input type, because switching to a password type changes the field's
        // typeface to monospace.
        etSetPassword.setTypeface(Typeface.DEFAULT);
        ivShowPassword.setImageResource(isShowPassword ? R.drawable.icon_eye_on : R.drawable.icon_eye_off);
        // Moves the cursor to the length of the trimmed text. With trailing spaces it lands before
        // them; for example, "abc  " puts it at 3.
        etSetPassword.setSelection(etTxt(etSetPassword).trim().length());
    }


    public void openWhatsApp(String phoneNumber, String message, String title, String url) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return;
        }
        // Strips spaces and the plus sign; for example, "+62 812 345" becomes "62812345".
        phoneNumber = phoneNumber.replace(" ", "").replace("+", "");
        if (whatsappInstalledOrNot()) {
            try {

                // smsto URI addressed to the cleaned number, sent to the package set below.
                Uri smsUri = Uri.parse("smsto:" + phoneNumber);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                // setType alone would clear the smsto data, and with it the number.
                sendIntent.setDataAndType(smsUri, "text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {

                // If the direct send throws, opens the web send link instead. The message is
                // URI-encoded so spaces and & do not break the query.
                String uri = String.format("https://api.whatsapp.com/send?" +
                        "phone=%s&text=%s", phoneNumber, Uri.encode(message));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        } else {
            // When the app is not installed, opens its store page instead.
            goToMarket(this, "com.whatsapp");
        }
    }

    public void shareWhatsApp(String message) {
        if (whatsappInstalledOrNot()) {
            // Failures while sharing are ignored, so nothing is shown if the share cannot start.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                ActivityUtils.startActivity(sendIntent);
            } catch (Exception e) {
            }
        } else {
            toast("WhatsApp not found");
        }
    }

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The market URI needs a store app to handle it; without one, the
        // ActivityNotFoundException is swallowed and nothing happens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    private boolean whatsappInstalledOrNot() {
        String packageName = "com.whatsapp";
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // Serves only as an install check: getPackageInfo throws NameNotFoundException when
            // the package is absent.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void openWhatsAppWeb(String title, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        MyAppUtil.openWebView(bundle);
    }

    /**
     * Created in a field initializer with the no-looper constructor, so it runs on the thread that
     * builds the activity, which is the main thread. The alert is therefore built on the UI
     * thread.
     */
    private Handler pushHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message == null) {
                return false;
            }
            // The push arrives as a string under "content" in the message data; a missing or empty
            // one ends handling.
            String content = message.getData() == null ? "" : message.getData().getString("content");
            if (StringUtils.isEmpty(content)) {
                return false;
            }
            // what selects the mode. RECEIVER_HANDLER_WHAT_PUSH_MSG carries a serialized
            // RemoteMessage to show as an alert. RECEIVER_HANDLER_WHAT_PUSH_MSG_OPEN carries the
            // data map itself and opens its target directly. Other values are ignored.
            if (message.what == Constants.RECEIVER_HANDLER_WHAT_PUSH_MSG) {
                RemoteMessage pushMessage = GsonUtils.fromJson(content, RemoteMessage.class);
                // A message without a notification part has no title or body for the alert, so
                // it is dropped.
                if (pushMessage == null || pushMessage.getNotification() == null) {
                    return false;
                }
                // The data map becomes the JSON that the alert's click listener hands to
                // openPushTargetActivity; no data gives an empty object, which opens nothing.
                JSONObject mExtraJsonData = pushMessage.getData() != null ? AppDataUtils.toJsonObject(pushMessage.getData()) : new JSONObject();
                AlertUtils.showTwoBtnWithTitleAlert(BaseUtilsActivity.this,
                        pushMessage.getNotification().getTitle(),
                        pushMessage.getNotification().getBody(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openPushTargetActivity(false, mExtraJsonData);
                            }
                        });
            } else if (message.what == Constants.RECEIVER_HANDLER_WHAT_PUSH_MSG_OPEN) {
                JSONObject mExtraJsonData = AppDataUtils.toJsonObject(content);
                openPushTargetActivity(false, mExtraJsonData);
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    public void refreshApplyRecords(String phoneNumber) {
        // rxResponseHelper unwraps the payload and maps errors first. The scheduler, lifecycle and
        // progress transformers are then applied to the unwrapped stream.
        RetrofitCreateHelper.createApi(OrderApi.class).queryApplyRecord(phoneNumber)
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(BaseUtilsActivity.this))
                .subscribe(new HttpObserver<ArrayList<ApplyRecordBean>>() {
                    @Override
                    public void onNext(ArrayList<ApplyRecordBean> applyRecordBeans) {
                        // Each successful query opens a new records dialog.
                        new DialogApplyRecords(BaseUtilsActivity.this, applyRecordBeans,"Apply Records").show();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Shows the mapped error text; toast skips it when it is empty.
                        toast(exception.getDisplayMessage());
                    }
                });
    }


    public void openPushTargetActivity(boolean isBackgroundMessageWithData, JSONObject mExtraJsonData) {
        if (mExtraJsonData == null) {
            return;
        }
        // Missing keys give 0 and "", so only actionType 5 with a non-empty actionParam acts. For
        // example, {"actionType":5,"actionParam":"p"} opens "p" in the web view, and anything else
        // is ignored.
        long actionType = mExtraJsonData.optLong("actionType");
        String actionParam = mExtraJsonData.optString("actionParam");
        if (5 == actionType && !StringUtils.isEmpty(actionParam)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", actionParam);
            MyAppUtil.openWebView(bundle);
        }
    }


    public void goNaviByGoogleMap(String lat, String lng) {
        // The intent is limited to the Maps package, so the navigation URI is not offered to other
        // apps; when Maps is absent, only a toast is shown.
        if (AppUtils.isAppInstalled(GOOGLE_MAP_APP)) {
            Uri gmmIntentUri = Uri.parse(GOOGLE_MAP_NAVI_URI + lat + "," + lng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(GOOGLE_MAP_APP);
            startActivity(mapIntent);
        } else {
            toast("Please install Google Maps");
        }
    }

    public void tel(String tel) {
        // Shows DialogCallPhone for the number; this method does not dial by itself.
        new DialogCallPhone(this, tel).show();
    }

    public void fetchFBEvent(String pId, int type) {
        Bundle cParams = new Bundle();
        cParams.putString("Content ID", pId);
        // Logs a ViewContent event with pId as the content ID. The content type is PackDetail for
        // type 1 and ProductDetail for any other value.
        if (type == 1) {//pack
            cParams.putString("Content Type", "PackDetail");
        } else {
            cParams.putString("Content Type", "ProductDetail");
        }
        MyApp.getInstance().getAppEventsLogger().logEvent("ViewContent", cParams);
    }
}
