/*
 * Tests the store screens against the portal's list of three stores. openStores() taps the STORE
 * tile and waits for gallery rows and for the activity's addressDatas field. pick() opens the
 * province, city or area picker in the list dialog and taps the row with the given name. The first
 * test narrows the list, then follows a phone tap through the numbers popup and the call dialog to
 * a dial intent. The second checks navigation with and without Google Maps.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.rw.mango.ui.activity.device.StoresActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.dialog.DialogCallPhone;
import com.rw.mango.ui.dialog.DialogSelectAddress;
import com.rw.mango.ui.dialog.DialogStores;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Stores: the portal's stores in the gallery and the list, narrowed by area, called and navigated to. */
public class StoresTest extends PortalTestCase {

    private StoresActivity openStores() throws Exception {
        MainActivity main = launch();
        tapTile(main, "STORE");
        StoresActivity stores = startedBy(main, StoresActivity.class);
        RecyclerView gallery = stores.findViewById(R.id.rv_stores);
        // addressDatas is read by reflection because the area pickers need the addresses loaded,
        // and gallery rows alone do not show that.
        waitFor(() -> gallery.getAdapter() != null && gallery.getChildCount() > 0
                && ReflectionHelpers.getField(stores, "addressDatas") != null);
        return stores;
    }

    private static void pick(Dialog stores, int picker, String name) {
        tap(stores.findViewById(picker));
        // The picker is the latest dialog, and the instanceof check fails at once if the tap
        // opened something else.
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof DialogSelectAddress);
        tap(row(select.findViewById(R.id.rv_records), name).findViewById(R.id.address_layout));
    }

    @Test
    public void listsThePortalsStoresNarrowedByAreaAndCallsOne() throws Exception {
        // Emptying the third store's contactNumberShow array lets the East filter show a store row
        // with no number on it.
        portal.state().getAsJsonObject("stores").getAsJsonArray("storeList").get(2).getAsJsonObject()
                .add("contactNumberShow", new JsonArray());
        StoresActivity stores = openStores();
        RecyclerView gallery = stores.findViewById(R.id.rv_stores);
        assertEquals(3, gallery.getAdapter().getItemCount());
        assertTrue(visibleText(gallery).contains("Mango Downtown"));

        tap(stores.findViewById(R.id.iv_navi_right));
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof DialogStores);
        RecyclerView rows = list.findViewById(R.id.rv_records);
        assertEquals(3, rows.getAdapter().getItemCount());
        pick(list, R.id.tv_address_province, "East");
        String riverside = visibleText(rows);
        // East leaves only the riverside store, and since its number list is empty, no number
        // appears.
        assertTrue(riverside, riverside.contains("3 River Lane") && !riverside.contains("07880001"));
        // A new province restarts the narrowing, so Central gives two stores, and picking the city
        // and then the area brings it down to one.
        pick(list, R.id.tv_address_province, "Central");
        assertEquals(2, rows.getAdapter().getItemCount());
        pick(list, R.id.tv_address_city, "Mango City");
        pick(list, R.id.tv_address_area, "Hillside");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(visibleText(rows).contains("8 Hill Road, Hillside"));

        // Tapping the phone field of this store's row closes the list dialog and opens a popup
        // with all of that store's numbers.
        tap(row(rows, "0788000102").findViewById(R.id.tv_phone_number));
        assertFalse(list.isShowing());
        // The popup is not a Dialog, so it is found as the most recently added window view.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View pop = windows.get(windows.size() - 1);
        assertTrue(visibleText(pop).contains("0788000102\n0788000103"));
        ViewGroup numbers = pop.findViewById(R.id.pop_content_layout);
        // Child 1 is the second number, 0788000103.
        tap(numbers.getChildAt(1));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof DialogCallPhone);
        assertTrue(visibleText(call.getWindow().getDecorView()).contains("0788000103"));
        // Tapping the call dialog's main layout starts ACTION_DIAL with a tel: URI. The test reads
        // it from the application's started activities.
        tap(call.findViewById(R.id.llc_main));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0788000103", dial.getData().toString());
    }

    @Test
    public void navigationOpensGoogleMapsOrAsksToInstallIt() throws Exception {
        StoresActivity stores = openStores();
        tap(stores.findViewById(R.id.llc_navigate));
        // With no Maps package installed, the tap only shows a toast.
        assertEquals("Please install Google Maps", toast());

        // Once the Maps package is present, the same tap sends a google.navigation intent to that
        // package, with the store's coordinates to four decimals.
        install("com.google.android.apps.maps");
        tap(stores.findViewById(R.id.llc_navigate));
        Intent navi = shadowOf(stores).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", navi.getPackage());
        assertEquals("google.navigation:q=-1.9500,30.0600", navi.getData().toString());
    }
}
