/*
 * Checks the first screens under Robolectric. With a signed-in user, MainActivity fills Home from
 * the portal's state. The push token saved in SharedPreferences must also reach the portal. A back
 * press on SplashActivity must finish it without starting another screen.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.rw.mango.core.AppKey;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the app opens on Home with the portal's data, and its start registers the push token. */
public class StartTest extends PortalTestCase {

    @Test
    public void opensOnHomeWithThePortalsDataAndUploadsThePushToken() throws Exception {
        signIn("0781000101");
        MainActivity main = launch();
        View count = main.findViewById(R.id.tv_msg_count);
        RecyclerView products = main.findViewById(R.id.rv_home_optimal);
        GridView tiles = main.findViewById(R.id.module_list);
        // The four conditions come from separate requests, so a single wait covers them all before
        // any assertion runs.
        waitFor(() -> count.getVisibility() == View.VISIBLE && products.getAdapter().getItemCount() > 1
                && tiles.getAdapter().getCount() > 0 && portal.state().getAsJsonArray("pushTokens").size() > 0);

        assertEquals("2", ((android.widget.TextView) count).getText().toString());
        // The banner widget holds its ViewPager as its first child; the page count must equal the
        // portal's homeBanners size.
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(portal.state().getAsJsonObject("home").getAsJsonArray("homeBanners").size(),
                banners.getAdapter().getCount());
        assertEquals(4, tiles.getAdapter().getCount());
        assertTrue(visibleText(main.getWindow().getDecorView()).contains("Mango A1 Smartphone"));

        // The token saved under SP_FCM_TOKEN must match the deviceToken of some portal entry. The
        // loop ORs over every entry, so a match anywhere in the list passes.
        String token = SPUtils.getInstance().getString(AppKey.SP_FCM_TOKEN.name());
        boolean held = false;
        for (JsonElement each : portal.state().getAsJsonArray("pushTokens")) {
            held |= token.equals(each.getAsJsonObject().get("deviceToken").getAsString());
        }
        assertTrue("the portal holds the push token", held);
    }

    @Test
    public void backOnTheSplashLeavesTheApp() throws Exception {
        Activity splash = kept(Robolectric.buildActivity(SplashActivity.class, launcherIntent())).setup().get();
        back(splash);
        // Advancing 2.5 s lets any delayed work the splash posted run, so the null check below can
        // catch a main screen started late.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertNull("no main screen after the user left", shadowOf(splash).getNextStartedActivity());
    }
}
