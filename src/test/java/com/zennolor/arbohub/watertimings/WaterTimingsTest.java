/*
 * Tests the water timings list both as WaterTimingsActivty, opened for a searched place, and as a
 * home card shown in CardHost. setUp takes the BackendServer from AppHost and loads the backend
 * config from its sample data into MyApplication.config. Each test then waits for the RecyclerView
 * adapter and expects three timings near latitude 12.9716, longitude 77.5946. The first test also
 * stores that latitude as last_water_lat, the same key the second test seeds before the card is
 * shown.
 */
package com.zennolor.arbohub.watertimings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.water.timings.ui.WaterTimingsFragment;
import com.zennolor.arbohub.watertimings.ui.activity.WaterTimingsActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WaterTimingsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
        // The backend config in the server's sample data is parsed into the static
        // MyApplication.config before any screen is built.
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
    }

    @Test
    public void listsTheTimingsNearTheSearchedPlace() {
        // The longitude key is spelled "logitude", and the second test checks that the card sends
        // it under that same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterTimingsActivty.class)
                .putExtra("from", "searched_flow").putExtra("latitude", "12.9716").putExtra("logitude", "77.5946");
        WaterTimingsActivty activity = Robolectric.buildActivity(WaterTimingsActivty.class, intent).setup().get();
        final RecyclerView timings = activity.findViewById(R.id.rv_water_timing);
        // The result of this wait is not asserted; if no adapter appears, the checks below report
        // it.
        AppHost.idleUntil(() -> timings.getAdapter() != null, 5000);
        // An explicit measure and layout at 1000 by 2000 make the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition returns null for items that have not been laid out.
        timings.measure(0, 0);
        timings.layout(0, 0, 1000, 2000);

        assertEquals(3, timings.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = timings.findViewHolderForAdapterPosition(0);
        assertEquals("Indiranagar, Bengaluru", ((TextView) first.itemView.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("06:00 - 08:00", ((TextView) first.itemView.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Mon, Wed, Fri", ((TextView) first.itemView.findViewById(R.id.tv_day)).getText().toString());
        // The searched latitude is remembered under last_water_lat, the key the second test sets
        // by hand before showing the card.
        assertEquals("12.9716", AppPreferences.getInstance(activity).getString2("last_water_lat"));
    }

    @Test
    public void homeCardListsTheLastPlacesTimingsAndOpensThem() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("last_water_lat", "12.9716");
        prefs.putString("last_water_long", "77.5946");
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        host.show(new WaterTimingsFragment(host));
        final RecyclerView timings = host.findViewById(R.id.recycler_view);
        AppHost.idleUntil(() -> timings.getAdapter() != null, 5000);

        assertEquals(3, timings.getAdapter().getItemCount());
        // The footer click starts WaterTimingsActivty with from=searched_flow and the stored
        // longitude, the same extras the first test builds by hand.
        host.findViewById(R.id.tv_footer).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WaterTimingsActivty.class.getName(), open.getComponent().getClassName());
        assertEquals("searched_flow", open.getStringExtra("from"));
        assertEquals("77.5946", open.getStringExtra("logitude"));
    }
}
