/*
 * Drives the app's push handling under Robolectric against the portal from the base class. The
 * first test launches MainActivity with the extras FCM puts on a tapped notification's launcher
 * intent. It then checks the started WebViewActivity and the token the portal records. The second
 * test finds the messaging service through the package manager and feeds it RemoteMessages
 * directly. It checks the alert and its button, and two cases that must show nothing.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Push: the token reaches the portal, and a push opens its target page, at once or from its alert. */
public class PushTest extends PortalTestCase {

    @Test
    public void openedFromAPushTheAppOpensItsPage() throws Exception {
        // The google.delivered_priority extra matches what FCM adds to the launcher intent of a
        // tapped notification. actionType 5 with a URL in actionParam is the pair the assertions
        // below expect to become a page open.
        MainActivity main = launch(launcherIntent()
                .putExtra("google.delivered_priority", "high")
                .putExtra("actionType", "5")
                .putExtra("actionParam", portal.url() + "page/offers"));
        // Advances the main looper by 500 ms, so work posted with a delay during launch runs
        // before the started activity is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(portal.url() + "page/offers", page.getStringExtra("url"));

        // The token upload is asynchronous, so the test waits for at least one entry before
        // reading the first one.
        waitFor(() -> portal.state().getAsJsonArray("pushTokens").size() > 0);
        JsonElement token = portal.state().getAsJsonArray("pushTokens").get(0);
        assertEquals("FCM", token.getAsJsonObject().get("deviceTokenType").getAsString());
    }

    @Test
    public void aNotificationShowsItsAlertWhoseButtonOpensThePage() throws Exception {
        MainActivity main = launch();
        RemoteMessage message = new RemoteMessage(
                Map.of("actionType", "5", "actionParam", portal.url() + "page/plans"),
                new RemoteMessage.Notification("New plans", "See this month's plans"));
        // The service is found by the standard FCM MESSAGING_EVENT action, not by class, so the
        // test covers whichever service the manifest registers; exactly one must answer.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName());
        List<ResolveInfo> services = main.getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        Class<?> type = Class.forName(services.get(0).serviceInfo.name);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                .buildService(type.asSubclass(Service.class)).create().get();
        // Calling onMessageReceived directly skips FCM delivery, and idling the looper lets the
        // posted UI work show the dialog.
        service.onMessageReceived(message);
        ShadowLooper.idleMainLooper();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("New plans", shadowOf(alert).getTitle().toString());
        assertEquals("See this month's plans", shadowOf(alert).getMessage().toString());
        tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(portal.url() + "page/plans", page.getStringExtra("url"));

        // The check compares against the earlier alert because getLatestAlertDialog keeps
        // returning it while no newer dialog has been made.
        service.onMessageReceived(new RemoteMessage(Map.of("actionType", "5"), null));
        ShadowLooper.idleMainLooper();
        assertEquals("a message with no notification part shows nothing", alert, ShadowAlertDialog.getLatestAlertDialog());

        // After MainActivity is destroyed through the base class controller, the same message must
        // produce no new dialog.
        mainController.pause().stop().destroy();
        service.onMessageReceived(message);
        ShadowLooper.idleMainLooper();
        assertEquals("with the app closed a push shows no alert", alert, ShadowAlertDialog.getLatestAlertDialog());
    }
}
