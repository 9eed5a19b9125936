package com.rw.mango;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.ui.web.WebViewActivity;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The steps the buying tests share: payment options, the pay page and dialogs. */
public abstract class BuyingTestCase extends PortalTestCase {

    static void confirmPay(Activity check) {
        check.findViewById(R.id.tv_pay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The list of the payment options dialog, once it is shown with its options. */
    static RecyclerView options() {
        waitFor(() -> shown(DialogSelectPayType.class) != null);
        RecyclerView options = shown(DialogSelectPayType.class).findViewById(R.id.rv_service_number);
        waitFor(() -> options.getChildCount() > 0);
        return options;
    }

    /** The names the shown payment options dialog offers. */
    static String choices() {
        return "[" + visibleText(options()).trim().replace("\n", ", ") + "]";
    }

    static void choosePayment(String name) {
        RecyclerView options = options();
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
