/*
 * Checks the message centre against the stub portal's messages list: the home bell's unread count,
 * the MessageActivity list, opening a message and paging. Tests sign in before the bell must open
 * the list. They change portal.state() directly, seeding 22 extra messages or removing one after
 * it is listed. readStatus and queries read back what the portal recorded, so tests check the
 * server-side effect as well as the screen.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.sign.LoginActivity;
import com.rw.mango.ui.activity.user.MessageActivity;
import com.rw.mango.ui.fragment.main.HomeFragment;
import com.rw.mango.ui.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The message centre: the bell, the list page by page, marking read and the unread count. */
public class MessagesTest extends PortalTestCase {

    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountDrops() throws Exception {
        signIn("0781000101");
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        TextView count = home.findViewById(R.id.tv_msg_count);
        // The unread count comes from the portal after launch; 2 is the seeded unread messages of
        // card 0781000101.
        waitFor(() -> "2".equals(count.getText().toString()));

        tap(home.findViewById(R.id.iv_navi_right));
        MessageActivity messages = startedBy(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // The card's three seeded messages; the first row shows title then content.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(visibleText(list).startsWith("Your plan renews soon\nMonthly 10GB renews in 3 days."));

        // row returns the shown row holding the text; this message has a target, so opening it
        // starts WebViewActivity at the portal URL plus "page/bonus".
        tap(row(list, "Weekend data bonus"));
        assertEquals(portal.url() + "page/bonus", startedBy(messages, WebViewActivity.class).getIntent().getStringExtra("url"));
        // Opening sends a read call: the portal's entry 8002 changes to readStatus 20, while 8003,
        // not opened, keeps 10.
        waitFor(() -> readStatus(8002) == 20);
        assertEquals(10, readStatus(8003));

        messages.finish();
        // After the list closes, pulling home's refresh layout reloads the count, now 1.
        pull(home.findViewById(R.id.srf_home), 400);
        waitFor(() -> "1".equals(count.getText().toString()));
    }

    @Test
    public void loadingMoreStopsAtTheTotal() throws Exception {
        // Adds 22 messages for card 101 with no target. With the 3 seeded this makes 25, one full
        // page of 20 plus a page of 5.
        for (int i = 1; i <= 22; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", 8100 + i);
            message.addProperty("phoneCardId", 101);
            message.addProperty("msgTitle", "Notice " + i);
            message.addProperty("msgContent", "Notice number " + i);
            message.addProperty("msgImage", "");
            message.addProperty("createTimeShow", "2024-03-01 10:00:00");
            message.addProperty("readStatus", 20);
            message.addProperty("target", "");
            portal.state().getAsJsonArray("messages").add(message);
        }
        signIn("0781000101");
        MainActivity main = launch();
        tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_navi_right));
        MessageActivity messages = startedBy(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        SmartRefreshLayout refresh = messages.findViewById(R.id.srf_message);
        // The first page holds 20, and load more stays enabled because the total exceeds it.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(refresh.isEnableLoadMore());

        toBottomAndPullUp(list, refresh);
        // The second page brings 25; the layout is then marked as having no more data.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertTrue(refresh.isNoMoreData());
        // Takes the number of list requests so far; a further pull up must not add one.
        long queries = queries();
        toBottomAndPullUp(list, refresh);
        // idle(), not waitFor: nothing is expected, so the looper runs a fixed 300 ms for any
        // stray answer.
        idle();
        assertEquals("no page past the total is asked for", queries, queries());
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void theBellAsksForLoginWhenSignedOutAndARefusalShows() throws Exception {
        MainActivity main = launch();
        // Signed out, the bell asks for LoginActivity; startedBy takes that intent so the next
        // check starts clean.
        tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_navi_right));
        startedBy(main, LoginActivity.class);

        // Signing in while MainActivity is still running: the same bell now opens the list.
        signIn("0781000101");
        tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_navi_right));
        MessageActivity messages = startedBy(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Drops the portal's third message after the screen has listed it; tapping "Your plan
        // renews soon" then draws the portal's refusal toast.
        portal.state().getAsJsonArray("messages").remove(2);
        tap(row(list, "Your plan renews soon"));
        waitFor(() -> "This message does not exist".equals(toast()));
        // A refusal leaves the list screen open.
        assertFalse(messages.isFinishing());
    }

    /**
     * Scrolls to the last adapter position first, then runs the looper so the scroll settles
     * before the drag; dy -400 drags up from the layout's bottom to load more.
     */
    static void toBottomAndPullUp(RecyclerView list, SmartRefreshLayout refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        pull(refresh, -400);
    }

    /**
     * Each list request leaves a log line containing queryMsgs, so the count is the number of
     * pages asked for.
     */
    long queries() {
        return portal.log().stream().filter(line -> line.contains("queryMsgs")).count();
    }

    /**
     * item throws an AssertionError if no entry has that id.
     */
    int readStatus(int id) {
        return item("messages", id).get("readStatus").getAsInt();
    }
}
