/*
 * Robolectric tests that sign in a card, open the Personal tab and follow what it leads to:
 * setting a password then logging out and in, editing the profile, binding an inviter, paging the
 * invite list, sharing the invite code, vouchers and settings. Each test acts through taps and
 * typing on real views and then checks the screen, the portal's stored card read through card() or
 * portal.state(), and what the app saved locally through AppDataUtils. Dialogs are taken as the
 * latest one Robolectric recorded, so each must be read right after the tap that opens it.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rw.mango.adapter.InviteCenterListAdapter;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.core.AppKey;
import com.rw.mango.ui.activity.device.SetPasswordActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.activity.user.AboutMangoActivity;
import com.rw.mango.ui.activity.user.InviteCenterActivity;
import com.rw.mango.ui.activity.user.ProfileActivity;
import com.rw.mango.ui.activity.user.SettingsActivity;
import com.rw.mango.ui.fragment.main.PersonalFragment;
import com.rw.mango.ui.web.WebViewActivity;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The Personal tab and what it opens, signed in. */
public class AccountTest extends PortalTestCase {

    /** The Personal tab's view (HomeFragment has views of the same ids). */
    private static View mine(MainActivity main) {
        // Every tab fragment lives in the manager at once, so only the unhidden PersonalFragment
        // counts; a plain findViewById on the activity could reach HomeFragment's view with the
        // same id.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment && !fragment.isHidden()) {
                return fragment.getView();
            }
        }
        // Fails the test when Personal is not the visible tab.
        throw new AssertionError("Personal is not shown");
    }

    /** Signed in with that card: the app's start, then the Personal tab once its card detail is shown. */
    private MainActivity personal(String cardNo) throws Exception {
        signIn(cardNo);
        MainActivity main = home();
        tab(main, MainActivity.INDEX_PERSON);
        // Waits until the plan block is visible and the total volume is filled, so callers read
        // loaded values rather than empty placeholders.
        View plan = main.findViewById(R.id.llc_plan_detail);
        waitFor(() -> plan.getVisibility() == View.VISIBLE && text(main, R.id.tv_total_volume).length() > 0);
        return main;
    }

    @Test
    public void personalTabShowsTheCardDetailAndStoresItsInviteCode() throws Exception {
        signIn("0781000101");
        ServiceNumberBean stored = AppDataUtils.getUserInfo();
        // Clears the stored invite code and its share text before the tab opens, so the asserts
        // below prove the tab fetched and saved them again.
        stored.setInviteCode(null);
        stored.setInviteCodeContent(null);
        AppDataUtils.setUserInfo(stored);
        MainActivity main = home();
        tab(main, MainActivity.INDEX_PERSON);
        waitFor(() -> text(main, R.id.tv_total_volume).length() > 0);

        assertEquals("0781000101", text(main, R.id.tv_phone_number));
        assertEquals("MG4A", text(main, R.id.tv_invite_code));
        assertEquals("10 GB", text(main, R.id.tv_total_volume));
        assertEquals("7 GB", text(main, R.id.tv_remain_volume));
        assertEquals("3,000 RWF", text(main, R.id.tv_remain_amt));
        assertEquals("Set Inviter", text(main, R.id.tv_invite_by));
        // The code and the share text are written back into the stored user info, which later
        // tests read for the SMS body.
        assertEquals("MG4A", AppDataUtils.getUserInfo().getInviteCode());
        assertEquals("Join Mango with my invite code MG4A", AppDataUtils.getUserInfo().getInviteCodeContent());
    }

    /**
     * Reads the newest AlertDialog, checks its message and returns it so the caller can press one
     * of its buttons; fails if the newest alert is a different one.
     */
    private static AlertDialog confirm(String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, String.valueOf(shadowOf(alert).getMessage()));
        return alert;
    }

    @Test
    public void setPasswordThenLogOutAndLogInWithIt() throws Exception {
        MainActivity main = personal("0781000102");
        tap(main.findViewById(R.id.ll_set_password));
        SetPasswordActivity set = startedBy(main, SetPasswordActivity.class);
        // Three rejected inputs: an empty one gets "Please input password", while 5 and 13
        // characters get the length message, which fits a 6 to 12 range.
        for (String wrong : new String[]{"", "abc12", "abcdefghij123"}) {
            type(set.findViewById(R.id.et_set_password), wrong);
            tap(set.findViewById(R.id.tv_done));
            assertEquals(wrong.isEmpty() ? "Please input password" : "6~12 characters with numbers or letters.", toast());
        }
        // The rejections must not reach the server: the card's password is still empty.
        assertEquals("", card("0781000102").get("password").getAsString());
        type(set.findViewById(R.id.et_set_password), "newpass1");
        tap(set.findViewById(R.id.tv_done));
        // Waits for the screen to finish, which happens only after the save, before reading the
        // card.
        waitFor(set::isFinishing);
        assertEquals("newpass1", card("0781000102").get("password").getAsString());
        confirm("The password is set successfully, you can use this password to login");

        // mine(main) is used because the settings icon's id also exists in HomeFragment.
        tap(mine(main).findViewById(R.id.iv_navi_right));
        SettingsActivity settings = startedBy(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.ll_log_out));
        tap(confirm("Logout current account?").getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(MyAppUtil.isLogin());
        // After logout the main screen shows the products, and opening Personal while signed out
        // starts LoginActivity instead of the tab.
        main = backOnMain(settings);
        assertTrue(visibleText(main.getWindow().getDecorView()).contains("Products"));
        tab(main, MainActivity.INDEX_PERSON);
        LoginActivity login = startedBy(main, LoginActivity.class);

        // Switches the login screen to password login before typing the new password.
        tap(login.findViewById(R.id.tv_login_switch));
        type(login.findViewById(R.id.et_service_number), "0781000102");
        type(login.findViewById(R.id.et_set_password), "newpass1");
        tap(login.findViewById(R.id.tv_next));
        waitFor(MyAppUtil::isLogin);
        // The user id stored on login; for this card in the test data it is 102.
        assertEquals(102, AppDataUtils.getUserId());
        MainActivity back = backOnMain(login);
        tab(back, MainActivity.INDEX_PERSON);
        waitFor(() -> "0781000102".equals(text(back, R.id.tv_phone_number)));
    }

    @Test
    public void profileFieldsAreSavedAndShownAgain() throws Exception {
        MainActivity main = personal("0781000102");
        tap(main.findViewById(R.id.ll_profile));
        ProfileActivity profile = startedBy(main, ProfileActivity.class);
        assertEquals("0781000102", text(profile, R.id.tv_service_number));
        assertEquals("0788100001", text(profile, R.id.tv_contact_number));

        tap(profile.findViewById(R.id.ll_name));
        Dialog input = ShadowDialog.getLatestDialog();
        // Confirming an empty name is refused with a toast.
        tap(input.findViewById(R.id.confirm_btn));
        waitFor(() -> "Please enter your name".equals(toast()));

        // Each pair is the card field the portal stores and the value typed; rows lines up with
        // fields by index, so both arrays must keep the same order.
        String[][] fields = {{"name", "Alice Keza"}, {"IDNO", "1199080000000002"}, {"email", "keza@example.com"},
                {"contactAddress", "5 Lake Road, Hillside"}};
        int[] rows = {R.id.ll_name, R.id.ll_id_number, R.id.ll_email, R.id.ll_address};
        for (int i = 0; i < rows.length; i++) {
            tap(profile.findViewById(rows[i]));
            input = ShadowDialog.getLatestDialog();
            type(input.findViewById(R.id.et_input_info), fields[i][1]);
            tap(input.findViewById(R.id.confirm_btn));
            // Copied into a local so the lambda can capture this row's pair.
            String[] field = fields[i];
            waitFor(() -> field[1].equals(card("0781000102").get(field[0]).getAsString()));
        }
        tap(profile.findViewById(R.id.ll_birthday));
        // Accepts the date picker as it opens, without changing the date; the card and the stored
        // user info must then both hold 1989-12-01.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "1989-12-01".equals(card("0781000102").get("birthDay").getAsString()));
        waitFor(() -> "1989-12-01".equals(AppDataUtils.getUserInfo().getBirthDayShow()));
        assertEquals("Saved successfully", toast());

        // Closing and reopening the profile makes every value below come from what was saved, not
        // from the old screen.
        profile.finish();
        tap(main.findViewById(R.id.ll_profile));
        ProfileActivity again = startedBy(main, ProfileActivity.class);
        assertEquals("Alice Keza", text(again, R.id.tv_name));
        assertEquals("1199080000000002", text(again, R.id.tv_id_number));
        assertEquals("keza@example.com", text(again, R.id.tv_email));
        assertEquals("5 Lake Road, Hillside", text(again, R.id.tv_address));
        assertEquals("1989-12-01", text(again, R.id.tv_birthday));
    }

    @Test
    public void setInviterBindsAConfirmedCode() throws Exception {
        MainActivity main = personal("0781000102");
        tap(mine(main).findViewById(R.id.tv_invite_by));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An unknown code only toasts; the dialog stays open for another try.
        typeCode(dialog.findViewById(R.id.vcv_veri_code_input), "ZZZZ");
        tap(dialog.findViewById(R.id.submit_btn));
        waitFor(() -> "This invite code does not exist".equals(toast()));

        typeCode(dialog.findViewById(R.id.vcv_veri_code_input), "MG4A");
        tap(dialog.findViewById(R.id.submit_btn));
        // A known code does not bind at once: first a confirm step appears naming the service
        // number that owns it.
        waitFor(() -> dialog.findViewById(R.id.confirm_btn).getVisibility() == View.VISIBLE);
        assertEquals("Invite code MG4A belongs to service number 0781000101. Set it as your inviter?",
                String.valueOf(((TextView) dialog.findViewById(R.id.tv_msg)).getText()));
        tap(dialog.findViewById(R.id.confirm_btn));
        // Confirming closes the dialog at once, while the label and the card are updated only
        // later, hence the waits that follow.
        assertFalse(dialog.isShowing());
        waitFor(() -> "Invite By:MG4A".equals(text(main, R.id.tv_invite_by)));
        assertEquals("The inviter is set", toast());
        assertEquals("MG4A", card("0781000102").get("inviteBy").getAsString());
        assertEquals("MG4A", AppDataUtils.getUserInfo().getInviteBy());
    }

    @Test
    public void inviteCenterListsMyInviteesPageByPage() throws Exception {
        // Adds 24 copies of the first relation: i = 1 gives id 3002 and "0783000011", i = 24 gives
        // id 3025 and "0783000034", which with the existing entry is the 25 the list reaches.
        JsonArray relations = portal.state().getAsJsonArray("inviteRelations");
        for (int i = 1; i <= 24; i++) {
            JsonObject relation = relations.get(0).getAsJsonObject().deepCopy();
            relation.addProperty("id", 3001 + i);
            relation.addProperty("clientServiceNo", "07830000" + (10 + i));
            relations.add(relation);
        }
        MainActivity main = personal("0781000101");
        tap(mine(main).findViewById(R.id.ll_invite_center));
        InviteCenterActivity center = startedBy(main, InviteCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.rv_invite_list);
        // The first page holds 20 rows; the inviter block shows and the empty hint stays hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_no_inviter).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.no_data_hint_layout).getVisibility());

        SmartRefreshLayout refresh = center.findViewById(R.id.srf_invite_list);
        // Renames the signed-in card on the portal so the load-more request for 0781000101 is
        // refused; the same record is then found by its new number and renamed back so the retry
        // succeeds.
        card("0781000101").addProperty("cardNo", "0781000199");
        refresh.autoLoadMore();
        waitFor(() -> "This service number is not registered".equals(toast()));
        card("0781000199").addProperty("cardNo", "0781000101");
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Once all 25 are loaded the refresh layout reports that no more data remains.
        assertTrue(refresh.isNoMoreData());
        // Measuring and laying out the list gives it a size so it creates rows for visibleText;
        // the newest number added comes first, and the 25th item is the original relation's
        // number.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertTrue(visibleText(list).startsWith("Inviter：0781000101\nBe Inviter：0783000034\n"));
        assertEquals("0782000201", ((InviteCenterListAdapter) list.getAdapter()).getData().get(24).getClientServiceNo());
    }

    @Test
    public void shareDialogSharesMyInviteCode() throws Exception {
        MainActivity main = personal("0781000101");
        tap(mine(main).findViewById(R.id.tv_invite_share));
        Dialog share = ShadowDialog.getLatestDialog();
        // The share sheet offers three options; copy puts the bare code on the clipboard, toasts
        // and closes the sheet.
        assertEquals("Share\nWhatsApp\nSMS\nCopy\n", visibleText(share.getWindow().getDecorView()));
        tap(share.findViewById(R.id.ll_share_copy));
        assertEquals("MG4A", ClipboardUtils.getText().toString());
        assertEquals("You have copied to clipboard", toast());
        assertFalse(share.isShowing());

        tap(mine(main).findViewById(R.id.tv_invite_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_sms));
        // The SMS option starts an ACTION_SENDTO intent whose body is the same share text stored
        // in the first test.
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Join Mango with my invite code MG4A", sms.getStringExtra("sms_body"));

        tap(mine(main).findViewById(R.id.tv_invite_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_whatsapp));
        // WhatsApp is not installed on the test device, so only a toast results.
        assertEquals("WhatsApp not found", toast());
    }

    @Test
    public void vouchersOpenTheUrlOfTheHomeData() throws Exception {
        MainActivity main = personal("0781000101");
        // The voucher URL arrives with the home data and is kept in SPUtils; the tap reads it from
        // there, so the test waits until it is stored.
        waitFor(() -> !SPUtils.getInstance().getString(AppKey.SP_VOUCHER_URL.name()).isEmpty());
        tap(mine(main).findViewById(R.id.ll_vouchers));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(portal.url() + "page/vouchers", web.getStringExtra("url"));
    }

    @Test
    public void settingsShowVersionAndCacheClearCacheAndAbout() throws Exception {
        MainActivity main = personal("0781000101");
        File cached = new File(main.getCacheDir(), "cached.bin");
        // A 4096-byte file in the cache directory makes the shown size non-zero and gives clearing
        // something to delete.
        Files.write(cached.toPath(), new byte[4096]);
        tap(mine(main).findViewById(R.id.iv_navi_right));
        SettingsActivity settings = startedBy(main, SettingsActivity.class);
        assertEquals("App Version 3.0.0", text(settings, R.id.tv_app_version));
        // The size is shown with two decimals, in KB or MB.
        assertTrue(text(settings, R.id.tv_cache_size).matches("\\d+\\.\\d\\dKB|\\d+\\.\\d\\dMB"));

        tap(settings.findViewById(R.id.ll_clear_cache));
        tap(confirm("Sure to clear cache?").getButton(DialogInterface.BUTTON_POSITIVE));
        // After confirming, the label reads "0KB" and the file is gone.
        assertEquals("0KB", text(settings, R.id.tv_cache_size));
        assertFalse(cached.exists());

        tap(settings.findViewById(R.id.ll_about_app));
        AboutMangoActivity about = startedBy(settings, AboutMangoActivity.class);
        // The About screen's visible texts, in layout order, each followed by a line break.
        assertEquals("About Mango APP\nMango\nApp Version 3.0.0\n", visibleText(about.getWindow().getDecorView()));
    }
}
