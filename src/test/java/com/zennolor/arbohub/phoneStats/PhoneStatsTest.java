/*
 * Checks each page of the phone-stats screen, and the home card that opens it, by feeding values
 * through Robolectric shadows. These are a sticky battery broadcast, a file in public storage,
 * ActivityManager memory info, usage stats with an installed package, and the Build fields.
 * openTab builds the activity, selects a ViewPager page and drains the main looper so that page's
 * fragment is created and filled before its views are read. Pages whose views reuse ids are read
 * through tab, which looks the fragment up by class instead of searching the whole activity.
 */
package com.zennolor.arbohub.phoneStats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.app.usage.UsageStatsManager;
import android.app.AppOpsManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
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
import com.zennolor.arbohub.phoneStats.ui.MemoryFragment;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.widgets.cards.PhoneStatsCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhoneStatsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pages are 0 battery, 1 storage, 2 memory, 3 phone usage and 4 system info, as the tests
     * below use them.
     */
    private NewPhoneStatsActivity openTab(int tab) {
        NewPhoneStatsActivity activity = Robolectric.buildActivity(NewPhoneStatsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The view of the given tab: storage and memory share their views' ids. */
    private static View tab(NewPhoneStatsActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given class, or null when no such fragment
        // has been created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    /**
     * Both overloads cast the found view to TextView, so a wrong or missing id fails with an
     * exception rather than an assertion message.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryTabShowsTheCharge() {
        // Sent sticky so the battery state is still there when the tab reads it after this call. A
        // level of 42 on a scale of 100 shows as "42%", and the temperature extra, in tenths of a
        // degree Celsius, turns 315 into "31.5 °C".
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
        // Storage permissions are granted before the screen reads the public folders.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(documents, "notes.txt"))) {
            // 2048 zero bytes make the Documents folder 2048 / 1024 = 2 KB.
            out.write(new byte[2048]);
        }

        NewPhoneStatsActivity activity = openTab(1);

        assertEquals("2 KB", text(activity, R.id.tv_documents_val));
    }

    @Test
    public void memoryTabShowsAvailableTotalAndUsed() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GB and 1L << 30 is 1 GB, so used memory is 4 - 1 = 3 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        // openTab isn't used here because the memory info has to be set between building the
        // activity and selecting page 2, and openTab does both in one step.
        NewPhoneStatsActivity activity = Robolectric.buildActivity(NewPhoneStatsActivity.class).setup().get();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        View tab = tab(activity, MemoryFragment.class);
        assertEquals("1 GB", text(tab, R.id.tv_available_value));
        assertEquals("4 GB", text(tab, R.id.tv_capacity_value));
        assertEquals("3 GB", text(tab, R.id.tv_used_value));
    }

    @Test
    public void phoneUsageTabListsTheAppsByForegroundTime() {
        // Allowing the usage-stats app-op for this app's uid lets the usage page query usage
        // statistics.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A fake installed package gives com.example.maps the label "Maps".
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.example.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        maps.applicationInfo.nonLocalizedLabel = "Maps";
        shadowOf(app.getPackageManager()).installPackage(maps);
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Both entries span the last hour; this app was in the foreground for 25 minutes and Maps
        // for 90.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(app.getPackageName()).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                .setTotalTimeInForeground(25 * 60_000L).build());
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                .setTotalTimeInForeground(90 * 60_000L).build());

        NewPhoneStatsActivity activity = openTab(3);
        RecyclerView apps = activity.findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 2000);

        assertEquals(2, apps.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = apps.findViewHolderForAdapterPosition(0);
        // Maps comes first because 90 minutes beats 25, and its 90 minutes show as 1 hour and 30
        // minutes.
        assertEquals("Maps", ((TextView) first.itemView.findViewById(R.id.tv_appName)).getText().toString());
        assertEquals("1 hrs, 30 mins", ((TextView) first.itemView.findViewById(R.id.tv_appTime)).getText().toString());
    }

    @Test
    public void homeCardShowsTheDeviceAndOpensPhoneStats() {
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        host.show(new PhoneStatsCard(host));

        // The header joins manufacturer and model with a space, and clicking it must open the
        // phone-stats screen.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(host, R.id.tv_header2));
        host.findViewById(R.id.tv_header2).performClick();
        assertEquals(NewPhoneStatsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemInfoTabShowsTheDevice() {
        // Page 4 shows Build.MODEL and Build.MANUFACTURER in separate fields.
        NewPhoneStatsActivity activity = openTab(4);

        assertEquals(Build.MODEL, text(activity, R.id.tv_model_value));
        assertEquals(Build.MANUFACTURER, text(activity, R.id.tv_manufac_value));
    }
}
