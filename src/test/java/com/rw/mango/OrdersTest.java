/*
 * Exercises the orders and records screen against the stub portal by hosting OrderFragment in
 * MainActivity, then reaching its two child lists through child and list. Rows are found by their
 * visible text and opened to PackDetailActivity or paid through DialogSelectPayType and
 * WebViewActivity. Payment goes through BuyingTestCase's helpers choices, shown, choosePayment and
 * payOnThePage, and is checked on screen and in portal.state(). The recharge test also detaches
 * and reattaches the records fragment to check its rebuilt view lists again, and switches tabs to
 * check which child is hidden.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rw.mango.ui.activity.device.PackDetailActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogSelectPayType;
import com.rw.mango.ui.fragment.main.OrderFragment;
import com.rw.mango.ui.fragment.order.OrderListFragment;
import com.rw.mango.ui.fragment.order.RechargeRecordsListFragment;
import com.rw.mango.ui.web.WebViewActivity;

import org.junit.Test;

/** Orders and records: OrderFragment hosted in MainActivity, its two lists from the portal, an order's detail. */
public class OrdersTest extends BuyingTestCase {

    @Test
    public void packOrdersTabPaysAnUnpaidOrderFromItsRowOrItsDetail() throws Exception {
        signIn("0781000101");
        MainActivity main = launch();
        OrderFragment orders = hostOrders(main);
        RecyclerView list = list(orders, OrderListFragment.class);
        // Waits for laid-out children, not just the adapter count, because the rows' text is read
        // from child views.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleText(list.getChildAt(0)).contains("Pay Now"));
        // The first row is the unpaid order; its Pay Now offers three payment types, and the
        // dialog is dismissed so the list can be used again.
        list.getChildAt(0).findViewById(R.id.tv_pay_now).performClick();
        assertEquals("[Mobile Money, Bank Card, Airtime Balance]", choices());
        shown(DialogSelectPayType.class).dismiss();

        // Only shown rows are children, so the list is scrolled to bind row 1 before row() can
        // find P5000.
        list.scrollToPosition(1);
        waitFor(() -> row(list, "P5000") != null);
        row(list, "P5000").performClick();
        // A paid order's detail shows its pack, status, date and validity once the portal answers;
        // "10 GB" marks that load.
        PackDetailActivity paid = started(main, PackDetailActivity.class);
        waitFor(() -> visibleText(paid.findViewById(R.id.ll_detail_infos)).contains("10 GB"));
        String detail = visibleText(paid.getWindow().getDecorView());
        assertTrue(detail, detail.contains("P5000") && detail.contains("Monthly 10GB") && detail.contains("Success")
                && detail.contains("2024-03-02") && detail.contains("Validity\n30 Days"));
        // A paid order's detail hides its pay bar.
        assertEquals(View.GONE, paid.findViewById(R.id.ll_pack_bottom).getVisibility());

        list.scrollToPosition(0);
        waitFor(() -> row(list, "P5001") != null);
        row(list, "P5001").performClick();
        // Back at row 0, the unpaid order P5001's detail waits for payment and offers Pay Now.
        PackDetailActivity unpaid = started(main, PackDetailActivity.class);
        assertTrue(visibleText(unpaid.getWindow().getDecorView()).contains("Waiting for payment"));
        unpaid.findViewById(R.id.tv_pay_now).performClick();
        assertEquals("[Mobile Money, Bank Card, Airtime Balance]", choices());
        // Bank Card leads to the web pay page, started by the detail screen; payFrom 1 marks a
        // start from the order detail.
        choosePayment("Bank Card");
        WebViewActivity web = started(unpaid, WebViewActivity.class);
        assertEquals(1, web.getIntent().getIntExtra("payFrom", 0));
        // payOnThePage returns the page's URL; after paying, the list row turns to Success without
        // Pay Now and the portal clears canPay.
        assertEquals(portal.url() + "pay?orderNo=P5001", payOnThePage(web));
        waitFor(() -> visibleText(list.getChildAt(0)).contains("Success"));
        assertFalse(visibleText(list.getChildAt(0)).contains("Pay Now"));
        assertFalse(item("packOrders", 5001).get("canPay").getAsBoolean());
    }

    @Test
    public void rechargeRecordsTabPaysAnUnpaidRechargeOnItsPayPage() throws Exception {
        signIn("0781000101");
        MainActivity main = launch();
        OrderFragment orders = hostOrders(main);
        // Switching to records hides the order list child rather than removing it.
        orders.getView().findViewById(R.id.ll_recharge_records).performClick();
        assertTrue(child(orders, OrderListFragment.class).isHidden());
        RecyclerView list = list(orders, RechargeRecordsListFragment.class);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the unpaid 2,000 RWF recharge. The second is found by its "Purchase
        // Time" label after scrolling, and shows its time and no Pay Now.
        String unpaid = visibleText(list.getChildAt(0));
        list.scrollToPosition(1);
        waitFor(() -> row(list, "Purchase Time") != null);
        String paid = visibleText(row(list, "Purchase Time"));
        assertTrue(unpaid, unpaid.contains("2,000 RWF") && unpaid.contains("Unpaid") && unpaid.contains("Waiting for payment") && unpaid.contains("Pay Now"));
        assertTrue(paid, paid.contains("Success") && paid.contains("Purchase Time:2024-01-20 09:02:00") && !paid.contains("Pay Now"));

        list.scrollToPosition(0);
        waitFor(() -> row(list, "Waiting for payment") != null);
        // Paying from a record's row starts the pay page from MainActivity, the fragment's host;
        // payFrom is 2 here, against 1 from the order detail.
        row(list, "Waiting for payment").findViewById(R.id.tv_pay_now).performClick();
        WebViewActivity web = started(main, WebViewActivity.class);
        assertEquals(2, web.getIntent().getIntExtra("payFrom", 0));
        assertEquals(portal.url() + "pay?orderNo=R7001", payOnThePage(web));
        waitFor(() -> visibleText(list.getChildAt(0)).contains("Success"));
        assertFalse(visibleText(list.getChildAt(0)).contains("Pay Now"));
        // After payment the portal shows card 101's balance as 5000.
        assertEquals(5000, item("cards", 101).get("balanceAmount").getAsInt());

        Fragment records = child(orders, RechargeRecordsListFragment.class);
        // Detach then attach, each committed at once, destroys and rebuilds the fragment's view,
        // so the list is fetched anew; the previous RecyclerView is no longer shown.
        orders.getChildFragmentManager().beginTransaction().detach(records).commitNow();
        orders.getChildFragmentManager().beginTransaction().attach(records).commitNow();
        RecyclerView recreated = list(orders, RechargeRecordsListFragment.class);
        waitFor(() -> recreated.getChildCount() > 0);
        assertTrue("a recreated view lists the records again", visibleText(recreated).contains("2,000 RWF"));

        // Switching back hides records and shows orders again.
        orders.getView().findViewById(R.id.ll_pack_orders).performClick();
        assertTrue(child(orders, RechargeRecordsListFragment.class).isHidden());
        assertFalse(child(orders, OrderListFragment.class).isHidden());
    }

    /** Loads OrderFragment into MainActivity's container and shows it, as the second tab would. */
    private static OrderFragment hostOrders(MainActivity main) {
        // Loaded into MainActivity's bottom_container at index 0, then shown; the view exists only
        // after the looper runs, hence waitFor.
        OrderFragment orders = OrderFragment.newInstance();
        main.loadMultipleRootFragment(R.id.bottom_container, 0, orders);
        main.showHideFragment(orders);
        waitFor(() -> orders.getView() != null);
        assertTrue(visibleText(orders.getView()).contains("Orders & Records"));
        return orders;
    }

    /**
     * Returns the first child of OrderFragment's child manager of that type, or throws an
     * AssertionError if there is none.
     */
    private static Fragment child(OrderFragment orders, Class<? extends Fragment> type) {
        for (Fragment child : orders.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Both child fragments use rv_order_list, so the fragment chosen decides which list is
     * returned; it must not be hidden.
     */
    private static RecyclerView list(OrderFragment orders, Class<? extends Fragment> type) {
        Fragment shown = child(orders, type);
        assertFalse(shown.isHidden());
        return shown.getView().findViewById(R.id.rv_order_list);
    }
}
