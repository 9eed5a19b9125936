package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.web.WebViewActivity;
import com.rw.mango.ui.web.js.Js2Android;
import com.rw.mango.utils.AppDataUtils;
import com.valtarix.sdk.global.Configurator;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portal.Portal;

/**
 * Starts the stub portal for each test and points the app's API host at it, as the launcher does; the steps the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestCase {
    protected Portal portal;
    /** The running MainActivity's controller, so a later intent can reach it (onNewIntent). */
    protected ActivityController<MainActivity> mainController;
    /** Every activity a test started, closed after it: what they still await is dropped with them. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * What outlives a test in static state is reset: SPUtils caches its preferences (so each test starts signed out,
     * with no stored data), the default EventBus keeps the earlier tests' screens subscribed, and ButterKnife takes
     * one click per main-looper turn (a test that ends right after a click leaves it shut). Then the portal starts.
     */
    @Before
    public void freshStateAndPortal() throws Exception {
        AppDataUtils.setUserInfo(null);
        SPUtils.getInstance().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        portal = Portal.start(0);
        Configurator.builder().withApiHost(portal.url()).configure();
    }

    /**
     * Runs what the last taps left queued, closes the activities (so an answer still on its way reaches no later
     * test), stops the portal and drops the test schedulers a test set (RxJava).
     */
    @After
    public void idleAndStopPortal() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : STARTED) {
            controller.close();
        }
        STARTED.clear();
        portal.stop();
        RxJavaPlugins.reset();
    }

    /** The user's way in: the manifest's launcher activity, then MainActivity once the splash delay has passed. */
    public MainActivity launch() throws Exception {
        return launch(launcherIntent());
    }

    /** The intent the host starts the app with: the manifest's launcher activity. */
    static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** As launch(), with that launcher intent; MainActivity's controller is kept. */
    public MainActivity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = kept(Robolectric.buildActivity(launcher, intent)).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = kept(Robolectric.buildActivity(MainActivity.class, next)).setup();
        return mainController.get();
    }

    /** As launch(); drops the permission request the start asks for. */
    protected MainActivity home() throws Exception {
        MainActivity main = launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** MainActivity is singleTask: the host hands the intent the activity asked for to the running one (onNewIntent). */
    protected MainActivity backOnMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        return mainController.get();
    }

    /** The portal's card of that service number. */
    protected JsonObject card(String cardNo) {
        for (JsonElement card : portal.state().getAsJsonArray("cards")) {
            if (cardNo.equals(card.getAsJsonObject().get("cardNo").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        throw new AssertionError("no card " + cardNo);
    }

    /** The portal's entry of that id in the named list. */
    protected JsonObject item(String list, int id) {
        for (JsonElement each : portal.state().getAsJsonArray(list)) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + list + " " + id);
    }

    /** Signs in with the portal's card of that service number, as a finished login leaves it stored. */
    protected void signIn(String cardNo) {
        AppDataUtils.setUserInfo(new Gson().fromJson(card(cardNo), ServiceNumberBean.class));
    }

    /** The latest code the portal logged for the phone, as "OTP for phone: code" or "Apply code for phone: code". */
    protected String loggedCode(String prefix, String phone) {
        String code = null;
        for (String line : portal.log()) {
            if (line.startsWith(prefix + " for " + phone + ": ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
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

    /** Runs the main looper for a while: for answers that may come and must change nothing. */
    public static void idle() {
        long end = System.nanoTime() + 300_000_000L;
        waitFor(() -> System.nanoTime() > end);
    }

    /** Does the host's part: starts the activity that the given one asked for. */
    public static <T extends Activity> T startedBy(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return kept(Robolectric.buildActivity(type, next)).setup().get();
    }

    /** Kept, to be closed after the test. */
    static <C extends ActivityController<?>> C kept(C controller) {
        STARTED.add(controller);
        return controller;
    }

    /** The activity of that type that from asked for, once it has; requests of the host (permissions) are skipped. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return startedBy(from, type);
    }

    /** True once the activity has asked for one of that type (the latest start it asked for). */
    static boolean asked(Activity from, Class<?> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** A user's tap: the click, with the main looper run before and after (ButterKnife takes one click per turn). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab of the bottom bar. */
    static void tab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index));
    }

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

    static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Types into the boxes of a VerificationCodeView or InviteCodeView: its input lies over them. */
    static void typeCode(View boxes, String code) {
        type(((ViewGroup) boxes).getChildAt(1), code);
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** A finger drags the layout's content down (dy > 0, from its top) or up (dy < 0, from its bottom) and lets go. */
    static void pull(View layout, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = dy > 0 ? 1 : layout.getHeight() - 1;
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 4}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}};
        for (int[] step : steps) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], x, y + step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The package counts as installed (WhatsApp, Google Maps). */
    static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : visibleText(ShadowToast.getLatestToast().getView()).trim();
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The shown row of the list whose text holds that text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static WebView webView(WebViewActivity web) {
        View view = web.findViewById(R.id.web_container);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    /** The page bridge the web view offers its pages as "Android". */
    static Js2Android bridge(WebViewActivity web) {
        return (Js2Android) shadowOf(webView(web)).getJavascriptInterface("Android");
    }

    /** The shown TextView with exactly this text under the view. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
