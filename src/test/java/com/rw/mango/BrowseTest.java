/*
 * Robolectric tests that drive the app's browsing screens against the stub portal that
 * PortalTestCase starts. Each test edits the portal's JSON state through portal.state() before or
 * between launches. It then polls with waitFor until the UI shows that data, and asserts on views,
 * drawables, dialogs, toasts and started intents. The file's helpers cover the plumbing: reading
 * adapter data, driving the category pop-up, searching every shown window, and consuming started
 * intents. lastStarted clears Robolectric's queue of started activities, so each call only sees
 * what was started since the one before it.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.rw.mango.core.AppKey;
import com.rw.mango.ui.activity.device.DeviceDetailActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.fragment.main.FaqListFragment;
import com.rw.mango.ui.fragment.main.HomeFragment;
import com.rw.mango.ui.fragment.main.PersonalFragment;
import com.rw.mango.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Browsing the app: home, products, version check, support and the tabs. */
public class BrowseTest extends PortalTestCase {

    @Test
    public void filtersProductsByCategory() throws Exception {
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.rv_home_optimal);
        // Six adapter rows must be in before the filter is used; filtering earlier would race the
        // initial product load.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        View filter = home.findViewById(R.id.llc_filter);

        pick(filter, "Phones");
        // The adapter's count runs one above its data list here: 4 rows for the three names
        // asserted below, and 3 rows for two names after Smartphones.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("[Mango A1 Smartphone, Mango A2 Smartphone, Mango F1 Feature Phone]", products(grid));
        // Picking a category restyles the filter bar: the label takes the orange colour and the
        // icon switches to the selected drawable.
        assertEquals(color(R.color.color_orange_76), ((TextView) home.findViewById(R.id.tv_filter)).getCurrentTextColor());
        assertEquals(R.drawable.icon_home_filter_select, drawableOf(home.findViewById(R.id.iv_filter)));

        pick(filter, "Smartphones");
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("[Mango A1 Smartphone, Mango A2 Smartphone]", products(grid));

        pick(filter, "Internet");
        // The wait checks content, not a count: Internet also yields two names, the same row count
        // as Smartphones, so a count wait would pass before the reload arrives.
        waitFor(() -> products(grid).contains("Router"));
        assertEquals("[Mango Home Router, Mango Pocket MiFi]", products(grid));
    }

    @Test
    public void opensProductDetailWithItsSupportActions() throws Exception {
        MainActivity main = launch();
        RecyclerView grid = fragment(main, HomeFragment.class).getView().findViewById(R.id.rv_home_optimal);
        // This also empties the started-activity queue, so lastStarted below returns only the dial
        // and store intents that this test's taps cause.
        waitForHomeData();
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // Position 2 of the unfiltered grid is expected to be the A2 phone, whose name and price
        // the detail screen must show.
        tap(grid.findViewHolderForAdapterPosition(2).itemView);
        DeviceDetailActivity detail = startedBy(main, DeviceDetailActivity.class);
        assertEquals("Mango A2 Smartphone", text(detail, R.id.tv_device_name));
        assertEquals("180,000 RWF", text(detail, R.id.tv_device_price));

        tap(detail.findViewById(R.id.ll_mango_support));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0788000100", ((TextView) call.findViewById(R.id.tv_phone_number)).getText().toString());
        tap(call.findViewById(R.id.llc_main));
        // Tapping the number row both starts the dial intent and dismisses the call dialog, as the
        // next assertions check.
        Intent dial = lastStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0788000100", dial.getDataString());
        assertFalse(call.isShowing());

        tap(detail.findViewById(R.id.ll_whatsapp));
        // With no install("com.whatsapp") before this tap, the row falls back to the store listing
        // for that package.
        assertEquals("market://details?id=com.whatsapp", lastStarted().getDataString());
    }

    @Test
    public void versionCheckShowsTheForcedOrTheOptionalUpdate() throws Exception {
        launch();
        // The portal log proves the version request was served, and idle() lets the app handle the
        // reply before asserting that no alert appeared.
        waitFor(() -> portal.log().stream().anyMatch(line -> line.contains("versionCheck")));
        idle();
        assertNull("3.0.0 is the latest", ShadowAlertDialog.getLatestAlertDialog());

        // The JsonObject is edited in place, so the portal serves the new values on the next
        // launch without any restart.
        JsonObject version = portal.state().getAsJsonObject("version");
        version.addProperty("latestVersion", "3.1.0");
        launch();
        // A latestVersion of 3.1.0 above the installed 3.0.0 gives the optional dialog, whose
        // positive button opens the store page.
        AlertDialog optional = waitForAlert();
        assertTrue(visibleText(optional.getWindow().getDecorView()).contains("New version available"));
        tap(optional.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.rw.mango", lastStarted().getDataString());
        assertFalse(optional.isShowing());

        version.addProperty("minVersion", "3.0.1");
        // The reset is needed because waitForAlert returns the latest alert, which would otherwise
        // still be the optional one from the previous launch.
        ShadowAlertDialog.reset();
        launch();
        AlertDialog forced = waitForAlert();
        // A minVersion of 3.0.1 above 3.0.0 makes the update forced: there is no negative button,
        // and the dialog stays up after the store intent.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        tap(forced.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = lastStarted();
        assertEquals("com.android.vending", store.getPackage());
        assertTrue("a forced update stays", forced.isShowing());
    }

    @Test
    public void supportAndWhatsappUseTheNumbersTheHomeDataStored() throws Exception {
        JsonObject data = portal.state().getAsJsonObject("home");
        // Empty strings are stored rather than removed, so the home data still arrives and
        // waitForHomeData (which tests only that the key exists) returns.
        data.addProperty("contactNumber", "");
        data.addProperty("whatIsApp", "");
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        waitForHomeData();
        tap(home.findViewById(R.id.llc_support));
        tap(home.findViewById(R.id.llc_whatsapp));
        assertNull("no number stored, no call", ShadowDialog.getLatestDialog());
        // Neither tap may start anything: with empty numbers there is no call dialog and no
        // activity intent.
        assertNull(lastStarted());

        data.addProperty("contactNumber", "0788000100");
        data.addProperty("whatIsApp", "250788000100");
        // A pull on the refresh layout re-fetches the home data, and the wait below lasts until
        // the new number reaches SPUtils.
        pull(home.findViewById(R.id.srf_home), 400);
        waitFor(() -> "0788000100".equals(SPUtils.getInstance().getString(AppKey.SP_SERVICE_NUMBER.name())));
        tap(home.findViewById(R.id.llc_support));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(call.getWindow().getDecorView()).contains("0788000100"));

        // Once the package is installed, the same tile sends an ACTION_SENDTO aimed at
        // com.whatsapp instead of opening the store.
        install("com.whatsapp");
        tap(home.findViewById(R.id.llc_whatsapp));
        Intent whatsapp = lastStarted();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Intent.ACTION_SENDTO, whatsapp.getAction());
    }

    @Test
    public void bannersAndUrlTilesOpenTheirPageInTheWebView() throws Exception {
        JsonObject tile = new JsonObject();
        // {portal} is expected to become the stub's own URL, as the final assertion against
        // portal.url() shows.
        tile.addProperty("imageUrl", "{portal}/img/tile-news.png");
        tile.addProperty("targetType", "{portal}/page/news");
        // Appended after the existing four tiles, this becomes child index 4 of module_list.
        portal.state().getAsJsonObject("home").getAsJsonArray("hotCards").add(tile);
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        waitForHomeData();
        // The banner widget's first child is its ViewPager, whose children are the banner pages.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_home)).getChildAt(0);
        tap(banners.getChildAt(0));
        WebViewActivity offers = startedBy(main, WebViewActivity.class);
        assertEquals(portal.url() + "page/offers", shadowOf(webView(offers)).getLastLoadedUrl());

        tap(banners.getChildAt(1));
        // A banner without a target starts nothing, so the queue is empty.
        assertNull("the second banner has no target", lastStarted());

        ViewGroup tiles = home.findViewById(R.id.module_list);
        tap(tiles.getChildAt(4).findViewById(R.id.iv_module));
        // The web view receives the tile's target through its "url" extra.
        assertEquals(portal.url() + "page/news", startedBy(main, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void tabsSwitchAskForLoginAndBackTwiceExits() throws Exception {
        MainActivity main = launch();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Bottom bar index 1 is the FAQ tab; selecting it hides Home and swaps both tab icons.
        tap(bar.getChildAt(1));
        assertTrue(fragment(main, FaqListFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        assertEquals(R.drawable.icon_tab_order_select, drawableOf(((ViewGroup) bar.getChildAt(1)).getChildAt(0)));
        assertEquals(R.drawable.icon_tab_home_unselect, drawableOf(((ViewGroup) bar.getChildAt(0)).getChildAt(0)));

        tap(bar.getChildAt(2));
        // Without a login, the personal tab starts LoginActivity and stays unselected; the FAQ tab
        // keeps its selected icon.
        startedBy(main, LoginActivity.class);
        assertTrue(fragment(main, PersonalFragment.class).isHidden());
        assertEquals(R.drawable.icon_tab_order_select, drawableOf(((ViewGroup) bar.getChildAt(1)).getChildAt(0)));

        signIn("0781000101");
        tap(bar.getChildAt(2));
        assertTrue(fragment(main, PersonalFragment.class).isVisible());
        assertEquals(R.drawable.icon_tab_person_select, drawableOf(((ViewGroup) bar.getChildAt(2)).getChildAt(0)));
        tap(bar.getChildAt(0));
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, PersonalFragment.class).isHidden());

        // The first back press only shows the exit toast; idle() lets it post.
        back(main);
        idle();
        assertEquals("Tap again to exit the app.", toast());
        Thread.sleep(2100); // the app reads the wall clock
        // The reset clears the first toast so the next assertion reads only the toast from the
        // second press.
        ShadowToast.reset();
        back(main);
        // More than 2 s after the first press, the second press counts as a new first press and
        // the activity keeps running.
        assertEquals("more than 2 s later it starts over", "Tap again to exit the app.", toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission but turns System.exit into a SecurityException
        // carrying the status, so the JVM survives the app's exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The third press comes within 2 s of the second, so the app finishes and calls
            // System.exit(0).
            back(main);
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored even if the assertion fails, so later tests are not
            // blocked from exiting.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    static String products(RecyclerView grid) {
        // The adapter is read as a BaseQuickAdapter of HomeProductData; List.toString gives the
        // "[A, B]" form that the assertions compare.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((com.rw.mango.bean.HomeProductData) item).getProductName());
        }
        return names.toString();
    }

    /** Waits until the home screen has applied its home data; forgets what the start asked the host for (permissions). */
    void waitForHomeData() {
        // contains() is true even for an empty stored number, so this wait also ends when the home
        // data sets no contact number.
        waitFor(() -> SPUtils.getInstance().contains(AppKey.SP_SERVICE_NUMBER.name()));
        idle();
        // The result is dropped: the call only empties the queue of intents the start produced.
        lastStarted();
    }

    /** Opens the category pop-up from the filter bar (once the categories are in) and taps the named row. */
    static void pick(View filter, String name) {
        // A one-element array lets the lambda hand the found view out.
        View[] pop = new View[1];
        // The filter is tapped again on each poll, because the pop-up only opens once the
        // categories have loaded.
        waitFor(() -> {
            tap(filter);
            pop[0] = windowWith(R.id.rv_category);
            return pop[0] != null;
        });
        idle();
        View row = find(pop[0].getRootView(), name);
        // The search climbs from the matching text view up to its row container, which is the view
        // that takes the click.
        while (row.getId() != R.id.llc_layout) {
            row = (View) row.getParent();
        }
        tap(row);
        idle();
        // A pick must close the pop-up, so no shown window still holds the category list.
        assertNull(windowWith(R.id.rv_category));
    }

    /** A view with the id in any window shown (pop-ups included), newest window first. */
    static View windowWith(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Roots are scanned from the end of the name list, so a pop-up added after the activity
        // window is found first.
        for (int i = names.length - 1; i >= 0; i--) {
            View found = windows.getRootView(names[i]).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity intent started last (Robolectric hands them newest first); the earlier ones are dropped. */
    static Intent lastStarted() {
        // The result is null when nothing was started since the last clear.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    static AlertDialog waitForAlert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    static int drawableOf(View image) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so icons can
        // be compared by id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
