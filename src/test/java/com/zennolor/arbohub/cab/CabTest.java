/*
 * Runs the cab screens against the backend that AppHost starts once for the class: the map screen
 * with its Ola and Uber tabs, the booking screen's ride lists, and the trip screen that collects
 * pickup and drop points. Each test waits until both ride lists have adapters. It then reads row
 * texts by binding a fresh holder at every adapter position, so rows that are not laid out are
 * still read. The map test also changes a category name in the backend's data and pulls the list
 * down to check that the new name arrives.
 */
package com.zennolor.arbohub.cab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.ui.BookCabActivity;
import com.zennolor.arbohub.cab.ui.SelectLocationBoxActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class CabTest {
    /**
     * Starts the backend once before any test in the class; the tests reach it only through
     * AppHost.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /**
     * Returns AppHost.idleUntil's result with a limit of 10000, so a caller can assert on it. The
     * booking test ignores it and relies on the assertions that follow.
     */
    static boolean waitFor(BooleanSupplier done) {
        return AppHost.idleUntil(done, 10000);
    }

    /**
     * Creates a holder of view type 0 and binds it at each position in turn, so every item is
     * read, not only those on screen. Each item layout must hold a TextView with textId. For
     * example, three Ola categories give three strings in adapter order.
     */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * True only once rv_ola and rv_uber both exist and have adapters. The lists fill after setup,
     * so this is the wait condition before any rows are read.
     */
    static boolean ridesListed(Activity activity) {
        RecyclerView ola = activity.findViewById(R.id.rv_ola);
        RecyclerView uber = activity.findViewById(R.id.rv_uber);
        return ola != null && ola.getAdapter() != null && uber != null && uber.getAdapter() != null;
    }

    /**
     * The home cab card with no saved address sends empty coordinates: the map screen opens on the
     * device's location and lists its rides with no tap.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void mapScreenOpensWithOlaAndUberTabsFromTheHomeCard() {
        AppHost.drawsFrames();
        AppHost.grantAll(RuntimeEnvironment.getApplication());
        AppHost.deviceInBengaluru();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class)
                .putExtra("address", "").putExtra("latitude", "").putExtra("logitude", "").putExtra("type", "OLA");
        // setup() creates, starts and resumes the screen, so the tabs can be checked at once; the
        // ride lists arrive later, hence the wait.
        LocationMapActivity activity = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.ola_tag), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.uber_tag), tabs.getTabAt(1).getText().toString());
        assertTrue(waitFor(() -> ridesListed(activity)));
        RecyclerView ola = activity.findViewById(R.id.rv_ola);
        assertEquals(List.of("Auto", "Mini", "Prime Sedan"), rowTexts(ola, R.id.tv_cab_type));
        // Ola prices read as "₹min - ₹max" with spaces, while Uber's read as "₹min-max" with none;
        // both come from the backend's data.
        assertEquals(List.of("\u20b975 - \u20b990", "\u20b9115 - \u20b9138", "\u20b9160 - \u20b9192"), rowTexts(ola, R.id.tv_cab_price));
        RecyclerView uber = activity.findViewById(R.id.rv_uber);
        assertEquals(List.of("\u20b9110-137", "\u20b9160-200", "\u20b9200-250"), rowTexts(uber, R.id.tv_cab_price));

        // Renamed at the server, Ola's Mini shows its new name once a finger pulls the list down.
        AppHost.backend().data.getAsJsonObject("ola").getAsJsonArray("categories").get(0).getAsJsonObject().addProperty("display_name", "Mini AC");
        // A 600-pixel drag over the Ola list is the pull-down gesture that makes the list fetch
        // again.
        AppTestSupport.drag(activity.getWindow().getDecorView(), ola, 600);
        // The wait also requires the screen's static swipeRefreshLayout to stop refreshing, so the
        // test ends only after the refresh has finished.
        assertTrue(waitFor(() -> rowTexts(ola, R.id.tv_cab_type).contains("Mini AC") && !LocationMapActivity.swipeRefreshLayout.isRefreshing()));
    }

    /** Rides for a pickup in Bengaluru with no destination: Ola cheapest first, and Uber's. */
    @Test
    public void bookingListsTheRidesForTheTrip() {
        Robolectric.buildActivity(LocationMapActivity.class).setup();
        // Coordinates go in as strings, the same form the trip screen sends, as the booking extras
        // read with getStringExtra in the last test show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCabActivity.class)
                .putExtra("user_src_lat", "12.9716").putExtra("user_src_lng", "77.5946")
                .putExtra("user_dest_lat", "0.0").putExtra("user_dest_lng", "0.0");
        BookCabActivity activity = Robolectric.buildActivity(BookCabActivity.class, intent).setup().get();
        // The result is ignored; if the lists never appear, the assertions below fail instead.
        waitFor(() -> ridesListed(activity));
        RecyclerView ola = activity.findViewById(R.id.rv_ola);
        assertEquals(List.of("Auto", "Mini", "Prime Sedan"), rowTexts(ola, R.id.tv_cab_type));
        RecyclerView uber = activity.findViewById(R.id.rv_uber);
        // Here Uber rows are checked by type name, while the map test checked Uber prices.
        assertEquals(List.of("UberGo", "Premier", "UberXL"), rowTexts(uber, R.id.tv_cab_type));
    }

    /**
     * With the device's location turned off, the trip screen opens with an empty pickup; the
     * pickup and drop picked on the map are shown and go to the booking.
     */
    @Test
    public void tripScreenWithLocationOffTakesBothPointsFromTheMap() throws Exception {
        AppTestSupport.start();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers disabled, no location fix exists, so the pickup
        // field starts empty.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<SelectLocationBoxActivity> screen = Robolectric.buildActivity(SelectLocationBoxActivity.class).setup();
        SelectLocationBoxActivity activity = screen.get();
        // Each pair is a field id and the request code the map screen must be opened with: 1 for
        // pickup, 2 for drop.
        int[][] fields = {{R.id.et_source_location, 1}, {R.id.et_destination_location, 2}};
        for (int[] field : fields) {
            activity.findViewById(field[0]).performClick();
            // Popping the recorded start means each pass sees only the map opened by its own
            // click.
            Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
            // The request code travels as the int extra "REQUEST_CODE"; 0 means it was absent.
            assertEquals(field[1], map.getIntExtra("REQUEST_CODE", 0));
            // Pausing before the result and resuming after it matches a return from another
            // screen; receiveResult delivers the result to onActivityResult.
            screen.pause();
            // Pass 1 returns "Point 1" at 13.0, 78.0 and pass 2 returns "Point 2" at 14.0, 79.0,
            // both sent as doubles.
            shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "Point " + field[1])
                    .putExtra("latitude", 12.0 + field[1]).putExtra("logitude", 77.0 + field[1]));
            screen.resume();
        }
        assertEquals("Point 1", ((TextView) activity.findViewById(R.id.et_source_location)).getText().toString());
        assertEquals("Point 2", ((TextView) activity.findViewById(R.id.et_destination_location)).getText().toString());
        // The confirm button must be showing once both points are filled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_confirm).getVisibility());
        activity.findViewById(R.id.tv_confirm).performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        // Pickup latitude 12.0 + 1 gives "13.0" and drop longitude 77.0 + 2 gives "79.0", so the
        // doubles from the map results reach the booking as text.
        assertEquals("13.0", booking.getStringExtra("user_src_lat"));
        assertEquals("79.0", booking.getStringExtra("user_dest_lng"));
    }
}
