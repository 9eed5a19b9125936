package com.rw.mango;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.utils.AppDataUtils;
import com.valtarix.sdk.global.Configurator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portal.Portal;

/**
 * Starts the stub portal for each test and points the app's API host at it, as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestCase {
    protected Portal portal;

    @Before
    public void startPortal() throws Exception {
        portal = Portal.start(0);
        Configurator.builder().withApiHost(portal.url()).configure();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /** The user's way in: the manifest's launcher activity, then MainActivity once the splash delay has passed. */
    public static MainActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return startedBy(splash, MainActivity.class);
    }

    /** Signs in with the portal's card of that service number, as a finished login leaves it stored. */
    protected void signIn(String cardNo) {
        for (JsonElement card : portal.state().getAsJsonArray("cards")) {
            if (cardNo.equals(card.getAsJsonObject().get("cardNo").getAsString())) {
                AppDataUtils.setUserInfo(new Gson().fromJson(card, ServiceNumberBean.class));
                return;
            }
        }
        throw new AssertionError("no card " + cardNo);
    }

    /** Runs the main looper until the condition holds: the app's calls answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Does the host's part: starts the activity that the given one asked for. */
    public static <T extends Activity> T startedBy(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        return controller.setup().get();
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /**
     * What outlives a test in static state is reset: SPUtils caches its preferences (so each test starts signed
     * out), and ButterKnife takes one click per main-looper turn (a test that ends right after a click leaves it shut).
     */
    @Before
    public void resetStaticState() throws Exception {
        AppDataUtils.setUserInfo(null);
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }
}
