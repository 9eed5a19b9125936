package com.rw.mango;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.ui.web.WebViewActivity;
import com.rw.mango.ui.web.js.Js2Android;

import org.junit.After;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The steps the buying tests share: payment options, the pay page, the portal's items, toasts and dialogs. */
public abstract class BuyingTestCase extends PortalTestCase {

    /** Runs what the last taps left queued: ButterKnife re-enables clicks (a static flag) only from the main looper. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmPay(Activity check) {
        check.findViewById(R.id.tv_pay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The names the shown payment options dialog offers. */
    static String choices() {
        waitFor(() -> shown(DialogSelectPayType.class) != null);
        RecyclerView options = shown(DialogSelectPayType.class).findViewById(R.id.rv_service_number);
        waitFor(() -> options.getChildCount() > 0);
        return "[" + visibleText(options).trim().replace("\n", ", ") + "]";
    }

    static void choosePayment(String name) {
        waitFor(() -> shown(DialogSelectPayType.class) != null);
        RecyclerView options = shown(DialogSelectPayType.class).findViewById(R.id.rv_service_number);
        waitFor(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (visibleText(options.getChildAt(i)).trim().equals(name)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** What the page does: its Pay form posts to the portal, then it calls the bridge's payComplete. Returns its URL. */
    String payOnThePage(WebViewActivity web) throws Exception {
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        HttpURLConnection post = (HttpURLConnection) new URL(portal.url() + "pay").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("orderNo=" + url.substring(url.indexOf("orderNo=") + 8)).getBytes(StandardCharsets.UTF_8));
        }
        String page = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Payment successful") && page.contains("Android.payComplete()"));
        bridge(web).payComplete();
        assertTrue("the pay page closes", web.isFinishing());
        return url;
    }

    /** The page bridge the web view offers its pages as "Android". */
    static Js2Android bridge(WebViewActivity web) {
        return (Js2Android) shadowOf(webView(web)).getJavascriptInterface("Android");
    }

    static WebView webView(WebViewActivity web) {
        View view = web.findViewById(R.id.web_container);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    JsonObject item(String list, int id) {
        for (JsonElement each : portal.state().getAsJsonArray(list)) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + list + " " + id);
    }

    /** The activity of that type that from asked for, once it has; requests of the host (permissions) are skipped. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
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

    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : visibleText(toast.getView()).trim();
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

    /** The showing dialog of that type, or null. */
    static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The first shown view with that id under root, depth first. */
    static View firstShown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
