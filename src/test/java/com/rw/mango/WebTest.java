/*
 * Tests WebViewActivity and its JavaScript bridge Js2Android under Robolectric, where the WebView
 * is a shadow that records loads and history but runs no script. Loads are completed by hand: the
 * test pushes an entry to the shadow's history and calls onPageFinished on its client, and that is
 * what the title and back handling see. PayNotices subscribes to EventBus and records
 * PayCompleteEvent types. A test must register it before the action whose notice it checks.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rw.mango.event.PayCompleteEvent;
import com.rw.mango.ui.activity.device.PacksActivity;
import com.rw.mango.ui.activity.device.RechargeActivity;
import com.rw.mango.ui.activity.device.StoresActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.web.WebViewActivity;
import com.rw.mango.ui.web.js.Js2Android;
import com.rw.mango.utils.MyAppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The web view and the page bridge "Android". */
public class WebTest extends PortalTestCase {

    /** Collects the pay notices the screens post. */
    public static class PayNotices {
        /**
         * Types are kept in arrival order, so a test can compare the whole list.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(PayCompleteEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * JUnit makes a new test object per test method, so types starts empty in each test.
     */
    private final PayNotices notices = new PayNotices();

    /** The user taps the first home banner, whose target is the portal's offers page. */
    private WebViewActivity openBannerPage() throws Exception {
        MainActivity main = launch();
        // The banner's ViewPager is its first child, and the wait needs a laid-out page before
        // child 0 is clicked.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        return startedBy(main, WebViewActivity.class);
    }

    @Test
    public void showsTheBannerPageWithItsTitleAndWalksBackThroughItsHistory() throws Exception {
        WebViewActivity web = openBannerPage();
        WebView page = webView(web);
        ShadowWebView shadow = shadowOf(page);
        String offers = portal.url() + "page/offers";
        assertEquals(offers, shadow.getLastLoadedUrl());
        // The shadow does not add history on loadUrl, so each load is followed by a pushed entry
        // and a manual onPageFinished. That call updates the bar title, which here equals the URL.
        shadow.pushEntryToHistory(offers);
        shadow.getWebViewClient().onPageFinished(page, offers);
        TextView title = web.findViewById(R.id.tv_navi_title);
        assertEquals(offers, page.getTitle());
        assertEquals(offers, title.getText().toString());

        String plans = portal.url() + "page/plans";
        page.loadUrl(plans);
        shadow.pushEntryToHistory(plans);
        shadow.getWebViewClient().onPageFinished(page, plans);
        assertEquals(plans, title.getText().toString());
        // With two history entries, the first back goes back once inside the page and keeps the
        // activity open. The second, at the first entry, finishes the activity.
        back(web);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void closeLeavesAtOnceWithThePayNoticeForAnOrderPayment() {
        EventBus.getDefault().register(notices);
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", portal.url() + "pay?orderNo=P1").putExtra("payFrom", 3);
        WebViewActivity web = kept(Robolectric.buildActivity(WebViewActivity.class, pay)).setup().get();
        shadowOf(webView(web)).pushEntryToHistory(portal.url() + "pay?orderNo=P1");
        shadowOf(webView(web)).pushEntryToHistory(portal.url() + "pay");
        // Even with two history entries, the close button does not go back. It finishes at once
        // and posts a PayCompleteEvent carrying the payFrom value 3.
        tap(web.findViewById(R.id.ll_navi_left2));
        assertTrue(web.isFinishing());
        assertEquals(0, shadowOf(webView(web)).getGoBackInvocations());
        assertEquals(List.of(3), notices.types);
    }

    @Test
    public void theBridgeOpensTheAppsScreensAndReportsPayment() throws Exception {
        WebViewActivity web = openBannerPage();
        Js2Android bridge = bridge(web);
        // asked comes from the base class and checks that the named screen was requested. The
        // store screen is instead followed into its started activity and waited on until its
        // gallery shows the three stores.
        bridge.openPacksVC();
        assertTrue(asked(web, PacksActivity.class));
        bridge.openRechargeVC();
        assertTrue(asked(web, RechargeActivity.class));
        bridge.openLoginVC();
        assertTrue(asked(web, LoginActivity.class));
        bridge.openStoreVC();
        StoresActivity stores = startedBy(web, StoresActivity.class);
        RecyclerView gallery = stores.findViewById(R.id.rv_stores);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 3);

        // Registering only now keeps the earlier screen openings from adding notices. payComplete
        // on a banner page, which has no payFrom extra, must report type 0 and finish.
        EventBus.getDefault().register(notices);
        bridge.payComplete();
        assertTrue(web.isFinishing());
        assertEquals(List.of(0), notices.types);
    }

    @Test
    public void getLoginStatusAnswersTheNamedCallback() throws Exception {
        WebViewActivity web = openBannerPage();
        WebView page = webView(web);
        Js2Android bridge = bridge(web);
        MyAppUtil.logOut(web);
        bridge.getLoginStatus("{\"callback\":\"app.onLogin\"}");
        // The answer is loaded on the main looper, so it is idled before the last URL is read; the
        // callback name comes from the JSON argument.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:app.onLogin('{\"isLogin\":false}')", shadowOf(page).getLastLoadedUrl());

        signIn("0781000101");
        bridge.getLoginStatus("{\"callback\":\"onLogin\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:onLogin('{\"isLogin\":true}')", shadowOf(page).getLastLoadedUrl());

        // A callback that is not a plain name loads nothing, so the last URL is still the previous
        // answer.
        bridge.getLoginStatus("{\"callback\":\"alert(1)\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:onLogin('{\"isLogin\":true}')", shadowOf(page).getLastLoadedUrl());
    }
}
