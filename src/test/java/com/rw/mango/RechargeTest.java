/*
 * Exercises the recharge flow from the home grid's first tile through RechargeActivity, against
 * the orders and cards held in the portal's JSON state. recharge() runs after signIn, so the
 * number field comes prefilled. It waits for the home tiles and for the four amount tiles before
 * any tap is made. The first test pays and then pages through the records dialog. The second
 * checks the toasts for missing input and that an unknown number adds no order.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rw.mango.ui.activity.device.RechargeActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogRechargeRecords;
import com.rw.mango.ui.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Recharge: the RECHARGE tile, an amount and a number, the payment options, the pay page, the records. */
public class RechargeTest extends BuyingTestCase {

    @Test
    public void rechargesFromTheRechargeTileOnThePayPageAndListsTheRecordsNewestFirst() throws Exception {
        // Twenty copies of the first seeded order, with ids 6000 to 6019 and an older time, go
        // before the two seeded orders. That gives 22 records, and the payment below adds order
        // 9000, making 23.
        JsonArray records = portal.state().getAsJsonArray("rechargeOrders");
        JsonArray older = new JsonArray();
        for (int i = 0; i < 20; i++) {
            JsonObject paid = records.get(0).getAsJsonObject().deepCopy();
            paid.addProperty("id", 6000 + i);
            paid.addProperty("createTimeShow", "2023-12-01 09:00:00");
            older.add(paid);
        }
        older.addAll(records);
        portal.state().add("rechargeOrders", older);
        signIn("0781000101");
        RechargeActivity recharge = recharge();
        assertEquals("0781000101", ((EditText) recharge.findViewById(R.id.et_phone_number)).getText().toString());

        // Amount tile 1 is the 1000 amount, as the label check confirms.
        tapAmount(recharge, 1);
        assertEquals("Amount: 1000", ((TextView) recharge.findViewById(R.id.tv_amount)).getText().toString());
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals("[Mobile Money, Bank Card]", choices());
        choosePayment("Mobile Money");
        WebViewActivity web = started(recharge, WebViewActivity.class);
        // The recharge screen passes payFrom 2 to the pay page; WebTest's close test shows that
        // this value is what the pay notice carries back.
        assertEquals(2, web.getIntent().getIntExtra("payFrom", 0));
        // The portal numbers the new order 9000. After it is paid, the order reads canPay false
        // and card 101's balance reads 4000.
        assertEquals(portal.url() + "pay?orderNo=R9000", payOnThePage(web));
        JsonObject order = item("rechargeOrders", 9000);
        assertEquals("0781000101", order.get("phoneNo").getAsString());
        assertEquals(1000, order.get("amount").getAsInt());
        assertFalse(order.get("canPay").getAsBoolean());
        assertEquals(4000, item("cards", 101).get("balanceAmount").getAsInt());

        recharge.findViewById(R.id.tv_records).performClick();
        waitFor(() -> shown(DialogRechargeRecords.class) != null);
        DialogRechargeRecords dialog = shown(DialogRechargeRecords.class);
        RecyclerView list = dialog.findViewById(R.id.rv_records);
        // Waits until at least three rows are laid out, so the first three children can be read.
        waitFor(() -> list.getChildCount() > 2);
        assertEquals(20, list.getAdapter().getItemCount());
        // Top to bottom, the rows must be the new order, matched only by its year pattern because
        // the portal stamps its time, then the two seeded orders. The twenty older copies sort
        // after them.
        String newest = visibleText(list.getChildAt(0)) + visibleText(list.getChildAt(1)) + visibleText(list.getChildAt(2));
        assertTrue(newest, newest.matches("(?s)Recharge Time\n\\d{4}-.*Amount:\n1,000 RWF\n"
                + "Recharge Time\n2024-02-18 11:00:00\nAmount:\n2,000 RWF\nRecharge Time\n2024-01-20 09:00:00\nAmount:\n1,000 RWF\n"));
        ((SmartRefreshLayout) dialog.findViewById(R.id.srf_records)).autoLoadMore();
        // The first page held 20 rows; load-more brings the 3 remaining, for 23 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
    }

    @Test
    public void rechargeRefusesAnEmptyNumberNoAmountAndAnUnknownNumber() throws Exception {
        signIn("0781000101");
        RechargeActivity recharge = recharge();
        EditText number = recharge.findViewById(R.id.et_phone_number);
        String hint = recharge.getString(R.string.hint_input_the_mobile_number);

        // With the number prefilled but no amount chosen, the amount check is the one that fires.
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals("Please select an amount", toast());

        number.setText("");
        tapAmount(recharge, 0);
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals(hint, toast());
        // Resetting the toasts means the next toast() read cannot pass on the hint already shown.
        ShadowToast.reset();
        recharge.findViewById(R.id.tv_records).performClick();
        assertEquals(hint, toast());
        assertNull(shown(DialogRechargeRecords.class));

        number.setText("0789999999");
        recharge.findViewById(R.id.tv_recharge).performClick();
        // The unknown number passes the local checks and is refused by the portal, so the toast
        // arrives asynchronously; the order count stays at the seeded two.
        waitFor(() -> "This service number is not registered".equals(toast()));
        assertEquals(2, portal.state().getAsJsonArray("rechargeOrders").size());
    }

    private RechargeActivity recharge() throws Exception {
        MainActivity main = launch();
        GridView tiles = main.findViewById(R.id.module_list);
        // The home grid shows four tiles, and tile 0 is the one that opens RechargeActivity.
        waitFor(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(0).findViewById(R.id.iv_module).performClick();
        RechargeActivity recharge = started(main, RechargeActivity.class);
        waitFor(() -> ((GridView) recharge.findViewById(R.id.gv_amounts)).getChildCount() == 4);
        return recharge;
    }

    /**
     * tile is a child index in the amount grid, valid from 0 to 3 once recharge() has returned.
     */
    private static void tapAmount(RechargeActivity recharge, int tile) {
        ((GridView) recharge.findViewById(R.id.gv_amounts)).getChildAt(tile).findViewById(R.id.iv_module).performClick();
    }
}
