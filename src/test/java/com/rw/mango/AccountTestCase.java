package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rw.mango.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The account jobs' steps: the app's start kept as a controller, so a later intent can reach the running MainActivity. */
public abstract class AccountTestCase extends PortalTestCase {
    protected ActivityController<MainActivity> mainController;

    /**
     * SPUtils and the default EventBus outlive a test in its sandbox: each test starts signed out, with no stored
     * data and none of the earlier tests' screens subscribed.
     */
    @Before
    public void freshStoreAndBus() throws Exception {
        SPUtils.getInstance().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** As launch(), keeping MainActivity's controller; drops the permission request the start asks for. */
    protected MainActivity home() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return mainController.get();
    }

    /** MainActivity is singleTask: the host hands the intent the activity asked for to the running one (onNewIntent). */
    protected MainActivity backOnMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController.newIntent(next);
        idle();
        return mainController.get();
    }

    /** Waits for the activity the given one asks for (after a portal answer) and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startedBy(from, type);
    }

    protected static void tab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index));
    }

    /** A tap; then the main looper runs, as ButterKnife's debounce lets one click through per pass. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Types into the boxes of a VerificationCodeView or InviteCodeView. */
    protected static void typeCode(View boxes, String code) {
        type(((ViewGroup) boxes).getChildAt(1), code);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : visibleText(ShadowToast.getLatestToast().getView()).trim();
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    protected String otp(String phone) {
        String code = null;
        for (String line : portal.log()) {
            if (line.startsWith("OTP for " + phone + ": ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
