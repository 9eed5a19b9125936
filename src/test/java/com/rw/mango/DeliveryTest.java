package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rw.mango.ui.activity.device.SimHomeDeliveryActivity;
import com.rw.mango.ui.activity.device.SimVerificationCodeActivity;
import com.rw.mango.ui.activity.device.SimVerifyActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogApplyRecords;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SIM home delivery: the tile, the code, the form, the application on the portal and its records. */
public class DeliveryTest extends PortalTestCase {

    /** Taps the home tile with that target, once the portal's tiles are shown. */
    static void tapTile(MainActivity main, String targetType) {
        GridView grid = main.findViewById(R.id.module_list);
        waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (targetType.equals(((JSONObject) grid.getAdapter().getItem(i)).optString("targetType"))) {
                grid.getChildAt(i).findViewById(R.id.iv_module).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + targetType);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : visibleText(ShadowToast.getLatestToast().getView()).trim();
    }

    /** True once the activity has asked for one of that type (the latest start it asked for). */
    static boolean asked(Activity from, Class<?> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    static <T extends Activity> T waitStarted(Activity from, Class<T> type) {
        waitFor(() -> asked(from, type));
        return startedBy(from, type);
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String applyCode(String phone) {
        String code = null;
        for (String line : portal.log()) {
            if (line.contains("Apply code for " + phone + ": ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    private SimVerificationCodeActivity codeSentTo(String phone) throws Exception {
        MainActivity main = launch();
        tapTile(main, "SIM_HOME_DELIVERY");
        SimVerifyActivity verify = startedBy(main, SimVerifyActivity.class);
        ((EditText) verify.findViewById(R.id.et_phone_number)).setText(phone);
        tap(verify.findViewById(R.id.tv_next));
        return waitStarted(verify, SimVerificationCodeActivity.class);
    }

    /** Types into the code view's input, which lies over its boxes. */
    private static void type(View codeView, String code) {
        ((EditText) ((ViewGroup) codeView).getChildAt(1)).setText(code);
    }

    @Test
    public void appliesForHomeDeliveryAndListsTheRecords() throws Exception {
        SimVerificationCodeActivity codeScreen = codeSentTo("0788400004");
        assertTrue(visibleText(codeScreen.getWindow().getDecorView()).contains("0788400004"));
        type(codeScreen.findViewById(R.id.vcv_veri_code_input), applyCode("0788400004"));
        SimHomeDeliveryActivity form = waitStarted(codeScreen, SimHomeDeliveryActivity.class);

        ((EditText) form.findViewById(R.id.et_email)).setText("dan@example.com");
        ((EditText) form.findViewById(R.id.et_name)).setText("Dan Mugisha");
        ((EditText) form.findViewById(R.id.et_national_id)).setText("1199580000000004");
        ((EditText) form.findViewById(R.id.et_address)).setText("5 Lake Road, Downtown");
        tap(form.findViewById(R.id.llc_left));
        tap(form.findViewById(R.id.tv_birthday));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1995, 5, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.tv_apply_now));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogApplyRecords);

        assertEquals("Your application has been submitted", toast());
        JsonArray applies = portal.state().getAsJsonArray("applies");
        JsonObject apply = applies.get(applies.size() - 1).getAsJsonObject();
        assertEquals("0788400004", apply.get("phoneNo").getAsString());
        assertEquals("Dan Mugisha", apply.get("name").getAsString());
        assertEquals("1995-06-20", apply.get("birthday").getAsString());
        assertEquals("10", apply.get("deliveryType").getAsString());
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.rv_records);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleText(records.getWindow().getDecorView()).contains("5 Lake Road, Downtown"));
        assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void theNumberScreenAsksForANumberAndListsItsRecords() throws Exception {
        MainActivity main = launch();
        tapTile(main, "SIM_HOME_DELIVERY");
        SimVerifyActivity verify = startedBy(main, SimVerifyActivity.class);
        tap(verify.findViewById(R.id.tv_next));
        assertEquals("Please enter contact number", toast());
        tap(verify.findViewById(R.id.tv_record));
        assertEquals("Please enter contact number", toast());
        assertFalse(asked(verify, SimVerificationCodeActivity.class));

        ((EditText) verify.findViewById(R.id.et_phone_number)).setText("0788100001");
        tap(verify.findViewById(R.id.tv_record));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogApplyRecords);
        Dialog records = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv_records)).getAdapter().getItemCount());
        assertTrue(visibleText(records.getWindow().getDecorView()).contains("12 Hill Road, Downtown"));
    }

    @Test
    public void refusesAWrongCodeAndEachEmptyField() throws Exception {
        SimVerificationCodeActivity codeScreen = codeSentTo("0788400004");
        String right = applyCode("0788400004");
        type(codeScreen.findViewById(R.id.vcv_veri_code_input), right.equals("0000") ? "1111" : "0000");
        waitFor(() -> "The verification code is wrong".equals(toast()));
        assertFalse(asked(codeScreen, SimHomeDeliveryActivity.class));
        type(codeScreen.findViewById(R.id.vcv_veri_code_input), right);
        SimHomeDeliveryActivity form = waitStarted(codeScreen, SimHomeDeliveryActivity.class);

        int[] fields = {R.id.et_email, R.id.et_name, R.id.et_national_id, R.id.llc_left, R.id.et_address};
        String[] toasts = {"Please input Contact Email", "Please input Your Name", "Please input National ID",
                "Please select Card Delivery Method", "Please input Shipping Address"};
        for (int i = 0; i < fields.length; i++) {
            tap(form.findViewById(R.id.tv_apply_now));
            assertEquals(toasts[i], toast());
            View field = form.findViewById(fields[i]);
            if (field instanceof EditText) {
                ((EditText) field).setText("x");
            } else {
                tap(field);
            }
        }
        assertEquals(1, portal.state().getAsJsonArray("applies").size());
    }
}
