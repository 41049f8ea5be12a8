package com.zennolor.arbohub.phoneStats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.phoneStats.ui.BatteryFragment;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.widgets.cards.PhoneStatsCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhoneStatsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private NewPhoneStatsActivity openTab(int tab) {
        NewPhoneStatsActivity activity = Robolectric.buildActivity(NewPhoneStatsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The view of the given tab, as more than one tab is alive at a time. */
    private static View tab(NewPhoneStatsActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryTabShowsTheCharge() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));

        View tab = tab(openTab(0), BatteryFragment.class);

        assertEquals("42%", text(tab, R.id.tv_battery_level));
        assertEquals("Charging", text(tab, R.id.tv_battery_status));
        assertEquals("31.5 °C", text(tab, R.id.tv_battery_temperature));
    }

    @Test
    public void storageTabSizesThePublicFolders() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(documents, "notes.txt"))) {
            out.write(new byte[2048]);
        }

        NewPhoneStatsActivity activity = openTab(1);

        assertEquals("2 KB", text(activity, R.id.tv_documents_val));
    }

    @Test
    public void homeCardShowsTheDeviceAndOpensPhoneStats() {
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        host.show(new PhoneStatsCard(host));

        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(host, R.id.tv_header2));
        host.findViewById(R.id.tv_header2).performClick();
        assertEquals(NewPhoneStatsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
