/*
 * Robolectric tests of SIM home delivery against the stub portal. codeSentTo launches, taps the
 * delivery tile and enters a number, reaching the code screen. loggedCode reads the code the
 * portal logged for that number, so the correct code is typed. Submissions land in the portal's
 * "applies" array and in the records dialog, which the tests check against each other.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rw.mango.ui.activity.device.SimHomeDeliveryActivity;
import com.rw.mango.ui.activity.device.SimVerificationCodeActivity;
import com.rw.mango.ui.activity.device.SimVerifyActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogApplyRecords;
import com.valtarix.sdk.utils.dialog.loader.DialogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** SIM home delivery: the tile, the code, the form, the application on the portal and its records. */
public class DeliveryTest extends PortalTestCase {

    private SimVerificationCodeActivity codeSentTo(String phone) throws Exception {
        MainActivity main = launch();
        tapTile(main, "SIM_HOME_DELIVERY");
        SimVerifyActivity verify = startedBy(main, SimVerifyActivity.class);
        type(verify.findViewById(R.id.et_phone_number), phone);
        tap(verify.findViewById(R.id.tv_next));
        return started(verify, SimVerificationCodeActivity.class);
    }

    @Test
    public void appliesForHomeDeliveryAndListsTheRecords() throws Exception {
        SimVerificationCodeActivity codeScreen = codeSentTo("0788400004");
        assertTrue(visibleText(codeScreen.getWindow().getDecorView()).contains("0788400004"));
        // The real code comes from the portal's log line for this number, so no fixed code is
        // assumed.
        typeCode(codeScreen.findViewById(R.id.vcv_veri_code_input), loggedCode("Apply code", "0788400004"));
        SimHomeDeliveryActivity form = started(codeScreen, SimHomeDeliveryActivity.class);

        type(form.findViewById(R.id.et_email), "dan@example.com");
        type(form.findViewById(R.id.et_name), "Dan Mugisha");
        type(form.findViewById(R.id.et_national_id), "1199580000000004");
        type(form.findViewById(R.id.et_address), "5 Lake Road, Downtown");
        // This taps the left delivery method; the form refuses to submit until a method is chosen.
        tap(form.findViewById(R.id.llc_left));
        tap(form.findViewById(R.id.tv_birthday));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1995, 5, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.tv_apply_now));
        // A successful submission opens the records dialog; waiting for it also waits for the
        // request.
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
        // The new number has exactly one record, the one just submitted.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleText(records.getWindow().getDecorView()).contains("5 Lake Road, Downtown"));
        // The form is cleared after a successful submission.
        assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void theNumberScreenAsksForANumberAndListsItsRecords() throws Exception {
        MainActivity main = launch();
        tapTile(main, "SIM_HOME_DELIVERY");
        SimVerifyActivity verify = startedBy(main, SimVerifyActivity.class);
        // With no number, both the next button and the records link show the same toast and open
        // no code screen.
        tap(verify.findViewById(R.id.tv_next));
        assertEquals("Please enter contact number", toast());
        tap(verify.findViewById(R.id.tv_record));
        assertEquals("Please enter contact number", toast());
        assertFalse(asked(verify, SimVerificationCodeActivity.class));

        type(verify.findViewById(R.id.et_phone_number), "0788100001");
        tap(verify.findViewById(R.id.tv_record));
        // 0788100001 has one seeded record at 12 Hill Road.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogApplyRecords);
        Dialog records = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv_records)).getAdapter().getItemCount());
        assertTrue(visibleText(records.getWindow().getDecorView()).contains("12 Hill Road, Downtown"));
        // The wait lasts until the static loader list in DialogUtils is empty, so no loading
        // dialog is still pending when the test ends.
        waitFor(() -> ((List<?>) ReflectionHelpers.getStaticField(DialogUtils.class, "LOADERS")).isEmpty());
    }

    @Test
    public void refusesAWrongCodeAndEachEmptyField() throws Exception {
        SimVerificationCodeActivity codeScreen = codeSentTo("0788400004");
        String right = loggedCode("Apply code", "0788400004");
        // The wrong code always differs from the right one: 1111 if the right code is 0000,
        // otherwise 0000.
        typeCode(codeScreen.findViewById(R.id.vcv_veri_code_input), right.equals("0000") ? "1111" : "0000");
        waitFor(() -> "The verification code is wrong".equals(toast()));
        assertFalse(asked(codeScreen, SimHomeDeliveryActivity.class));
        typeCode(codeScreen.findViewById(R.id.vcv_veri_code_input), right);
        SimHomeDeliveryActivity form = started(codeScreen, SimHomeDeliveryActivity.class);

        // Fields follow the order the form checks them, and each tap on apply must name the first
        // empty one. Filling that field moves the check on to the next.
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
        // Only the seeded application remains: apply is never tapped again after the last field is
        // filled.
        assertEquals(1, portal.state().getAsJsonArray("applies").size());
    }
}
