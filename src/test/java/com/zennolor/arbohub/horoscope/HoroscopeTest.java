/*
 * Robolectric tests that drive the horoscope screens against a backend started once for the class.
 * One test stores a chosen sign, opens the detail screen with a bundled list of signs, waits for
 * its pager and binds every row of the today page to read their texts. The other picks a grid cell
 * on the selection screen, checks the started detail screen and the stored sign and position, then
 * flips the updates switch and checks the "horoscope" subscription after each change.
 */
package com.zennolor.arbohub.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.horoscope.models.DataHolder;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    /**
     * Runs once before any test in the class; the value AppHost.backend() returns is not kept.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /** The chosen sign's today reading, every category shown around the ad row. */
    @Test
    public void detailShowsTodaysReadingOfTheChosenSign() {
        // The chosen sign is stored before the activity is built, so it is already in the
        // preferences when the detail screen starts.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("user_selected_sunsign", "leo");
        ArrayList<DataHolder> signs = new ArrayList<>();
        signs.add(new DataHolder("aries", R.drawable.aries));
        signs.add(new DataHolder("leo", R.drawable.leo));
        Bundle bundle = new Bundle();
        // The signs go in as a Serializable ArrayList under "ARRAYLIST", inside a bundle that the
        // intent carries under "BUNDLE".
        bundle.putSerializable("ARRAYLIST", signs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoroscopeDetailActivity.class).putExtra("BUNDLE", bundle);
        HoroscopeDetailActivity activity = Robolectric.buildActivity(HoroscopeDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager gets its adapter only after setup returns, so the main looper is run until an
        // adapter exists, with a limit of 10000; the result of the wait is not checked.
        AppHost.idleUntil(() -> pager.getAdapter() != null, 10000);
        // Page 1 is the page whose fragment is read next, the today reading.
        assertEquals(1, pager.getCurrentItem());
        // The fragment is taken from the TabPagerAdapter by position and must already have a view,
        // or getView() yields null.
        RecyclerView today = ((TabPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_horoscope_content);
        List<String> rows = new ArrayList<>();
        // Each row is created and bound directly through the adapter for its own view type, rather
        // than read from the list's children.
        for (int i = 0; i < today.getAdapter().getItemCount(); i++) {
            int type = today.getAdapter().getItemViewType(i);
            RecyclerView.ViewHolder holder = today.getAdapter().createViewHolder(today, type);
            today.getAdapter().bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_value);
            // A row without a tv_value view adds nothing, which is how the ad row drops out and
            // five of the six rows remain.
            if (text != null) rows.add(text.getText().toString());
        }
        // The date, then personal life, career, love and health (the ad takes the fourth row).
        assertEquals(5, rows.size());
        // Index 1 is the first category after the date row.
        assertEquals("personal_life: Romance is in the air this evening.", rows.get(1));
        assertTrue(rows.contains("love: You are noticed at work; take the lead."));
    }

    /** Picking a sign stores it and opens its readings; the switch toggles the horoscope topic. */
    @Test
    public void pickingASignStoresItAndOpensItsReadings() {
        HoroscopeSelectionActivity activity = Robolectric.buildActivity(HoroscopeSelectionActivity.class).setup().get();
        GridView grid = null;
        // The GridView is found by scanning the children of R.id.rl; when there are several, the
        // last one wins.
        ViewGroup root = activity.findViewById(R.id.rl);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof GridView) grid = (GridView) root.getChildAt(i);
        }
        // Position 4 is passed as both position and id; the test expects it to store "leo" and the
        // position as the string "4".
        View leo = grid.getAdapter().getView(4, null, grid);
        grid.performItemClick(leo, 4, 4);
        // Waits with a limit of 5000 for the next activity the selection screen starts.
        Intent next = AppHost.nextStarted(activity, 5000);
        assertEquals(HoroscopeDetailActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance(activity);
        assertEquals("leo", prefs.getString2("user_selected_sunsign"));
        assertEquals("4", prefs.getString2("zodiac_position"));

        SwitchCompat updates = activity.findViewById(R.id.switch_compat);
        // Each setChecked call is expected to change the subscription at once, with no looper run
        // before the check.
        updates.setChecked(true);
        assertTrue(prefs.isSubscribed(activity, "horoscope"));
        updates.setChecked(false);
        assertFalse(prefs.isSubscribed(activity, "horoscope"));
    }
}
