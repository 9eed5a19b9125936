/*
 * Walks the sign-in flows through LoginActivity, VerificationCodeActivity and
 * VerifySuccessActivity against the stub portal. The one-time codes are read from the portal's log
 * with loggedCode rather than guessed. loginScreen and codeScreen are the shared first steps:
 * signed out, the Personal tab opens login, and a phone number plus Next leads to the code screen.
 * The tests check toasts, which screens start or finish, the stored user through AppDataUtils and
 * MyAppUtil, and the Personal tab after backOnMain. smsCodeRules swaps RxJava's computation
 * scheduler for a TestScheduler so the resend countdown can be stepped.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.activity.user.TermsOfServiceActivity;
import com.rw.mango.ui.activity.user.VerificationCodeActivity;
import com.rw.mango.ui.activity.user.VerifySuccessActivity;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Signing in: by SMS code, without a service number, by service number and password; the terms. */
public class LoginTest extends PortalTestCase {

    /** From the Personal tab while signed out: the login screen. */
    private LoginActivity loginScreen(MainActivity main) {
        // While signed out, tapping the Personal tab makes MainActivity ask for LoginActivity;
        // startedBy throws if any other intent is next.
        tab(main, MainActivity.INDEX_PERSON);
        return startedBy(main, LoginActivity.class);
    }

    /**
     * Uses started, not startedBy, because the code screen starts only after the portal accepts
     * the number. started also skips intents with no component, such as permission requests.
     */
    private VerificationCodeActivity codeScreen(LoginActivity login, String phone) {
        type(login.findViewById(R.id.et_phone_number), phone);
        tap(login.findViewById(R.id.tv_next));
        return started(login, VerificationCodeActivity.class);
    }

    @Test
    public void smsCodeLogsInWithThePickedServiceNumber() throws Exception {
        // home() clears the launch's permission request, so the final getNextStartedActivity check
        // sees only what this flow asked for.
        MainActivity main = home();
        LoginActivity login = loginScreen(main);
        VerificationCodeActivity code = codeScreen(login, "0788100001");
        assertEquals("The verification code has been sent to 0788100001", toast());
        assertTrue(text(code, R.id.tv_content).contains("0788100001"));

        // Filling the boxes submits the code; loggedCode takes the latest "OTP for 0788100001"
        // line, so a resent code would also be found.
        typeCode(code.findViewById(R.id.vcv_veri_code_input), loggedCode("OTP", "0788100001"));
        VerifySuccessActivity success = started(code, VerifySuccessActivity.class);
        // A verified code finishes its screen, and the portal drops the used code from otps, so it
        // cannot be reused.
        assertTrue(code.isFinishing());
        assertFalse(portal.state().getAsJsonObject("otps").has("0788100001"));

        tap(success.findViewById(R.id.btn_enter));
        // Enter is refused with a toast until a service number is picked.
        assertEquals("Please select service number", toast());
        tap(success.findViewById(R.id.ll_select_account));
        // The picker is a Dialog rather than an activity, so it is read through ShadowDialog.
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView numbers = pick.findViewById(R.id.rv_service_number);
        // The dialog's list is measured and laid out by hand so that its rows are bound as
        // children; visibleText and getChildAt read only children.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 1000);
        // The phone's two cards appear in portal order; tapping the second picks 0781000102, shows
        // it on the success screen and closes the dialog.
        assertEquals("0781000101\n0781000102\n", visibleText(numbers));
        tap(numbers.getChildAt(1));
        assertEquals("0781000102", text(success, R.id.tv_number));
        assertFalse(pick.isShowing());
        tap(success.findViewById(R.id.btn_enter));

        // The success screen asks for MainActivity; backOnMain hands that intent to the running
        // instance through onNewIntent. 102 is the user id stored for the picked number.
        main = backOnMain(success);
        assertEquals(102, AppDataUtils.getUserId());
        // Exactly three BaseUtilsFragment instances: the tabs' fragments are replaced, not stacked
        // beside the previous ones.
        assertEquals("the tabs' fragments are loaded again, not added beside the old ones", 3,
                main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseUtilsFragment).count());
        tab(main, MainActivity.INDEX_PERSON);
        View screen = main.getWindow().getDecorView();
        // The Personal tab's figures arrive from the portal; "512 MB" appearing marks the load as
        // done before the whole screen is read.
        waitFor(() -> visibleText(screen).contains("512 MB"));
        String personal = visibleText(screen);
        assertTrue(personal, personal.contains("0781000102\n") && personal.contains("MG7K\n"));
        // Null: nothing further was asked of MainActivity, for example no second login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void smsCodeRules() throws Exception {
        LoginActivity login = loginScreen(home());
        tap(login.findViewById(R.id.tv_next));
        // An empty number is refused at once without a portal call, so toast() can be read
        // directly.
        assertEquals("Please enter contact number", toast());
        type(login.findViewById(R.id.et_phone_number), "0788999999");
        tap(login.findViewById(R.id.tv_next));
        // An unregistered number is refused by the portal, whose answer comes later, so the test
        // waits for the toast.
        waitFor(() -> "This phone number is not registered".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Installed before the code screen starts, so its countdown runs on this test clock;
        // RxJavaPlugins.reset in @After removes it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        VerificationCodeActivity code = codeScreen(login, "0788100001");
        String first = loggedCode("OTP", "0788100001");
        // Types a code sure to differ from the real one: if the logged code is 0000 it types 1111,
        // otherwise 0000.
        typeCode(code.findViewById(R.id.vcv_veri_code_input), first.equals("0000") ? "1111" : "0000");
        TextView hint = code.findViewById(R.id.tv_code_invalid_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("The verification code is wrong", hint.getText().toString());

        TextView content = code.findViewById(R.id.tv_content);
        // Each advance moves the test clock; idle() then runs the main looper so the countdown
        // text updates. At 30 s the text ends " 30s"; at 60 s it ends " Resend".
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertTrue(content.getText().toString().endsWith(" 30s"));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertTrue(content.getText().toString().endsWith(" Resend"));
        SpannableString resend = (SpannableString) content.getText();
        // Resend is a ClickableSpan inside the text, so its onClick is called directly in place of
        // a tap.
        resend.getSpans(0, resend.length(), ClickableSpan.class)[0].onClick(content);
        // A second OTP line for the number marks the resend. The countdown restarts at 60s, and
        // the portal's stored code equals the newest logged one, so the resend replaced the first
        // code.
        waitFor(() -> portal.log().stream().filter(line -> line.startsWith("OTP for 0788100001")).count() == 2);
        assertTrue(content.getText().toString().endsWith(" 60s"));
        assertEquals(loggedCode("OTP", "0788100001"), portal.state().getAsJsonObject("otps").get("0788100001").getAsString());
    }

    @Test
    public void noServiceNumberLeadsBackToServiceNumberLogin() throws Exception {
        LoginActivity login = loginScreen(home());
        VerificationCodeActivity code = codeScreen(login, "0788300003");
        // Chosen from the code screen, this finishes that screen and returns to login.
        tap(code.findViewById(R.id.btn_login_via_service_number));
        assertTrue(code.isFinishing());
        // Runs 200 ms of the main looper so that the login screen has switched to service-number
        // mode before its title and phone field are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Login via Service Number", text(login, R.id.tv_login_title));
        assertEquals(View.GONE, login.findViewById(R.id.ll_enter_phone_number).getVisibility());

        // Back to phone mode, to reach the same number's success screen, which reports no service
        // number and offers no Enter.
        tap(login.findViewById(R.id.tv_login_switch));
        code = codeScreen(login, "0788300003");
        typeCode(code.findViewById(R.id.vcv_veri_code_input), loggedCode("OTP", "0788300003"));
        VerifySuccessActivity success = started(code, VerifySuccessActivity.class);
        String shown = visibleText(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains("No service number found") && !shown.contains("Enter"));
        // Going back from the success screen also returns to service-number mode, with Next
        // reading "Login".
        tap(success.findViewById(R.id.btn_back_login));
        assertTrue(success.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Login via Service Number", text(login, R.id.tv_login_title));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_enter_service_number).getVisibility());
        assertEquals("Login", text(login, R.id.tv_next));
    }

    @Test
    public void serviceNumberAndPasswordLogIn() throws Exception {
        LoginActivity login = loginScreen(home());
        // Switches the login screen from phone and code to service number and password.
        tap(login.findViewById(R.id.tv_login_switch));
        type(login.findViewById(R.id.et_service_number), "0781000101");
        type(login.findViewById(R.id.et_set_password), "mango123");
        tap(login.findViewById(R.id.tv_next));
        // Sign-in completes when the portal answers on another thread, so the test waits for
        // MyAppUtil to report it.
        waitFor(MyAppUtil::isLogin);

        // The login screen asks for MainActivity, which is delivered to the running instance like
        // the code flow's success screen.
        MainActivity main = backOnMain(login);
        assertEquals("0781000101", AppDataUtils.getUserInfo().getCardNo());
        tab(main, MainActivity.INDEX_PERSON);
        // "7 GB" marks that this card's figures have loaded on the Personal tab.
        waitFor(() -> visibleText(main.getWindow().getDecorView()).contains("7 GB"));
        assertTrue(visibleText(main.getWindow().getDecorView()).contains("0781000101\n"));
    }

    @Test
    public void serviceNumberLoginRules() throws Exception {
        LoginActivity login = loginScreen(home());
        tap(login.findViewById(R.id.tv_login_switch));
        // Checks run in order: an empty number, then an empty password, each refused at once by a
        // toast.
        tap(login.findViewById(R.id.tv_next));
        assertEquals("Please enter service number", toast());
        type(login.findViewById(R.id.et_service_number), "0781000101");
        tap(login.findViewById(R.id.tv_next));
        assertEquals("Please enter password", toast());
        // The number typed above stays, so only the password is wrong; this refusal comes from the
        // portal, hence waitFor.
        type(login.findViewById(R.id.et_set_password), "wrong1");
        tap(login.findViewById(R.id.tv_next));
        waitFor(() -> "Wrong password".equals(toast()));
        // Changing only the number, with the wrong password still typed, yields the
        // unregistered-number refusal.
        type(login.findViewById(R.id.et_service_number), "0781000199");
        tap(login.findViewById(R.id.tv_next));
        waitFor(() -> "This service number is not registered".equals(toast()));
        // After all four refusals nobody is signed in and no screen was started.
        assertFalse(MyAppUtil.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void termsOfServiceOpenFromLogin() throws Exception {
        LoginActivity login = loginScreen(home());
        tap(login.findViewById(R.id.tv_terms_of_service));
        TermsOfServiceActivity terms = startedBy(login, TermsOfServiceActivity.class);
        String shown = visibleText(terms.getWindow().getDecorView());
        // The screen's text starts with its title, and the terms' closing sentence is shown; the
        // first argument prints the text if the check fails.
        assertTrue(shown, shown.startsWith("Terms Of Service\n") && shown.contains("By logging in, you accept them."));
    }
}
