package com.zennolor.arbohub.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.horoscope.models.DataHolder;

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
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /** The chosen sign's today reading, every category shown around the ad row. */
    @Test
    public void detailShowsTodaysReadingOfTheChosenSign() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("user_selected_sunsign", "leo");
        ArrayList<DataHolder> signs = new ArrayList<>();
        signs.add(new DataHolder("aries", R.drawable.aries));
        signs.add(new DataHolder("leo", R.drawable.leo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", signs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoroscopeDetailActivity.class).putExtra("BUNDLE", bundle);
        HoroscopeDetailActivity activity = Robolectric.buildActivity(HoroscopeDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        AppHost.idleUntil(() -> pager.getAdapter() != null, 10000);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView today = ((TabPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_horoscope_content);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < today.getAdapter().getItemCount(); i++) {
            int type = today.getAdapter().getItemViewType(i);
            RecyclerView.ViewHolder holder = today.getAdapter().createViewHolder(today, type);
            today.getAdapter().bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_value);
            if (text != null) rows.add(text.getText().toString());
        }
        // The date, then General, Career, Love and Health (the ad takes the fourth row).
        assertEquals(5, rows.size());
        assertEquals("general: Romance is in the air this evening.", rows.get(1));
        assertTrue(rows.contains("love: You are noticed at work; take the lead."));
    }
}
