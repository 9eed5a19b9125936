/*
 * Robolectric tests of buying packs and plans against the stub portal, built on BuyingTestCase's
 * payment steps. checkOrder walks from launch through the packs tile, the Daily plan list and the
 * plan details to CheckOrderActivity, where most tests begin. Each payment is checked twice: on
 * screen, and in the portal's stored records read through item(). The order that check order
 * creates is expected to be P9000 with id 9000.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rw.mango.ui.activity.device.PacksActivity;
import com.rw.mango.ui.activity.device.RechargeActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.order.CheckOrderActivity;
import com.rw.mango.ui.activity.order.PackOrdersActivity;
import com.rw.mango.ui.activity.user.CurrentPlanActivity;
import com.rw.mango.ui.dialog.DialogPlanDetails;
import com.rw.mango.ui.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying: packs and plans, check order and its payment, pack orders. */
public class BuyTest extends BuyingTestCase {

    @Test
    public void buysAPlanFromThePacksTileOnThePayPage() throws Exception {
        signIn("0781000101");
        CheckOrderActivity check = checkOrder();
        String screen = visibleText(check.getWindow().getDecorView());
        assertTrue(screen, screen.contains("0781000101") && screen.contains("Plan:Daily 1GB") && screen.contains("300 RWF"));

        confirmPay(check);
        // Three options are offered, in this order, for a plan bought from check order.
        assertEquals("[Mobile Money, Bank Card, Airtime Balance]", choices());
        choosePayment("Mobile Money");
        WebViewActivity web = started(check, WebViewActivity.class);
        // Mobile Money hands the web page payFrom 3; payOnThePage then posts the pay form and
        // calls payComplete as the page would.
        assertEquals(3, web.getIntent().getIntExtra("payFrom", 0));
        assertEquals(portal.url() + "pay?orderNo=P9000", payOnThePage(web));

        assertTrue("Check order closes", check.isFinishing());
        JsonObject order = item("packOrders", 9000);
        // The stored order links card 101 and plan 1101, and becomes paid and no longer payable.
        assertEquals(101, order.get("phoneCardId").getAsInt());
        assertEquals(1101, order.get("sourcePlanId").getAsInt());
        assertEquals("Success", order.get("statusShow").getAsString());
        assertFalse(order.get("canPay").getAsBoolean());
    }

    @Test
    public void paidAtOnceFromTheBalanceShowsItsMessageThenPackOrders() throws Exception {
        signIn("0781000101");
        CheckOrderActivity check = checkOrder();
        confirmPay(check);
        choosePayment("Airtime Balance");
        // Airtime Balance pays without a web page, so check order closes by itself.
        waitFor(check::isFinishing);

        assertEquals("Payment successful", toast());
        PackOrdersActivity orders = started(check, PackOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getChildCount() > 0);
        String first = visibleText(list.getChildAt(0));
        assertTrue(first, first.contains("P9000") && first.contains("Success") && !first.contains("Pay Now"));
        // Card 101's balance falls from 3,000 RWF (shown on its current plan) by the plan's 300
        // RWF to 2700.
        assertEquals(2700, item("cards", 101).get("balanceAmount").getAsInt());
        assertFalse(item("packOrders", 9000).get("canPay").getAsBoolean());
    }

    @Test
    public void checkOrderShowsTheCurrentPlanAndRefusesAnEmptyOrUnknownNumberAndAShortBalance() throws Exception {
        signIn("0781000101");
        CheckOrderActivity check = checkOrder();
        EditText number = check.findViewById(R.id.tv_contact_number);

        check.findViewById(R.id.tv_view_current_plan).performClick();
        String plan = visibleText(started(check, CurrentPlanActivity.class).getWindow().getDecorView());
        // The current-plan screen for 0781000101 shows the plan's sizes and 3,000 RWF.
        assertTrue(plan, plan.contains("0781000101") && plan.contains("10 GB") && plan.contains("7 GB") && plan.contains("3,000 RWF"));

        number.setText("0789999999");
        check.findViewById(R.id.tv_view_current_plan).performClick();
        // An unregistered number is refused by the portal, first as a toast from the plan link,
        // then as an alert after confirming payment.
        waitFor(() -> "This service number is not registered".equals(toast()));
        confirmPay(check);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && visibleText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("not registered"));

        number.setText("");
        check.findViewById(R.id.tv_view_current_plan).performClick();
        // An empty number is refused by both the plan link and the pay button with the same hint,
        // before any dialog opens.
        assertEquals(check.getString(R.string.hint_input_the_mobile_number), toast());
        ShadowToast.reset();
        check.findViewById(R.id.tv_pay).performClick();
        assertEquals(check.getString(R.string.hint_input_the_mobile_number), toast());

        // 0781000102 holds 200 RWF: the plan's 300 RWF cannot come from its balance
        number.setText("0781000102");
        confirmPay(check);
        choosePayment("Airtime Balance");
        waitFor(() -> "Insufficient balance: 200 RWF".equals(toast()));
        assertFalse(check.isFinishing());
        // The order made by this attempt stays payable, and card 102 keeps its 200 RWF.
        assertTrue(item("packOrders", 9000).get("canPay").getAsBoolean());
        assertEquals(200, item("cards", 102).get("balanceAmount").getAsInt());
        // The seeded list holds two orders (20 copies plus these give 22 in the paging test), so
        // three means exactly one new order.
        assertEquals("only the last attempt made an order", 3, portal.state().getAsJsonArray("packOrders").size());
    }

    @Test
    public void packOrdersFromPersonalPageByPageAndPayAnUnpaidOne() throws Exception {
        JsonArray orders = portal.state().getAsJsonArray("packOrders");
        JsonArray older = new JsonArray();
        // Twenty copies of the first seeded order, with ids and numbers 4000 to 4019, are placed
        // ahead of the seeded ones to fill a whole first page.
        for (int i = 0; i < 20; i++) {
            JsonObject paid = orders.get(0).getAsJsonObject().deepCopy();
            paid.addProperty("id", 4000 + i);
            paid.addProperty("orderNo", "P" + (4000 + i));
            older.add(paid);
        }
        older.addAll(orders);
        portal.state().add("packOrders", older);
        signIn("0781000101");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.INDEX_PERSON).performClick();
        waitFor(() -> firstShown(main.getWindow().getDecorView(), R.id.ll_pack_orders) != null);
        firstShown(main.getWindow().getDecorView(), R.id.ll_pack_orders).performClick();
        PackOrdersActivity packOrders = started(main, PackOrdersActivity.class);
        RecyclerView list = packOrders.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getChildCount() > 1);

        // The first page holds 20 orders; loading more must bring in the remaining two, for 22.
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) packOrders.findViewById(R.id.srf_order_list)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // The first two attached rows are expected to be the seeded unpaid P5001 and the paid
        // P5000; only the unpaid one offers Pay Now.
        String unpaid = visibleText(list.getChildAt(0));
        String paid = visibleText(list.getChildAt(1));
        assertTrue(unpaid, unpaid.contains("P5001") && unpaid.contains("Unpaid") && unpaid.contains("Waiting for payment") && unpaid.contains("Pay Now"));
        assertTrue(paid, paid.contains("P5000") && paid.contains("Success") && !paid.contains("Pay Now"));

        list.getChildAt(0).findViewById(R.id.tv_pay_now).performClick();
        choosePayment("Bank Card");
        WebViewActivity web = started(packOrders, WebViewActivity.class);
        assertEquals(portal.url() + "pay?orderNo=P5001", payOnThePage(web));
        // After payComplete the list refreshes: the row shows Success and loses its Pay Now
        // button, and the portal marks the order paid.
        waitFor(() -> visibleText(list.getChildAt(0)).contains("Success"));
        assertFalse(visibleText(list.getChildAt(0)).contains("Pay Now"));
        assertFalse(item("packOrders", 5001).get("canPay").getAsBoolean());
    }

    @Test
    public void thePageBridgeOpensPacksAndRecharge() throws Exception {
        MainActivity main = launch();
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        waitFor(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        WebViewActivity page = started(main, WebViewActivity.class);
        assertEquals(portal.url() + "page/offers", shadowOf(webView(page)).getLastLoadedUrl());

        // bridge(page) returns the page's JavaScript interface object, and calling it directly
        // plays the part of the page's script.
        bridge(page).openPacksVC();
        PacksActivity packs = started(page, PacksActivity.class);
        waitFor(() -> visibleText(packs.getWindow().getDecorView()).contains("Prepaid"));
        bridge(page).openRechargeVC();
        started(page, RechargeActivity.class);
    }

    /** From the start: the PACKS tile, the Data tab's Daily plans, the first plan's details, Buy Now. */
    private CheckOrderActivity checkOrder() throws Exception {
        MainActivity main = launch();
        GridView tiles = main.findViewById(R.id.module_list);
        // The tile grid must hold all four tiles; index 1 is the packs tile.
        waitFor(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(1).findViewById(R.id.iv_module).performClick();
        PacksActivity packs = started(main, PacksActivity.class);
        waitFor(() -> firstShown(packs.getWindow().getDecorView(), R.id.expandable_listview) != null);
        String tabs = visibleText(packs.getWindow().getDecorView());
        // The tab labels must appear in this order, top level then sub-tabs.
        assertTrue(tabs, tabs.contains("Prepaid\nData\nVoice\nDaily\nMonthly"));
        ExpandableListView gauges = (ExpandableListView) firstShown(packs.getWindow().getDecorView(), R.id.expandable_listview);
        gauges.expandGroup(0);
        // After expanding group 0, child 0 is the group's header, so more than one child means
        // plan rows are shown and child 1 is the first plan.
        waitFor(() -> gauges.getChildCount() > 1);
        gauges.getChildAt(1).findViewById(R.id.tv_view_details).performClick();
        waitFor(() -> shown(DialogPlanDetails.class) != null);
        Dialog details = shown(DialogPlanDetails.class);
        String text = visibleText(details.getWindow().getDecorView());
        assertTrue(text, text.contains("Plan Details") && text.contains("Validity"));
        details.findViewById(R.id.tv_buy_now).performClick();
        return started(packs, CheckOrderActivity.class);
    }
}
