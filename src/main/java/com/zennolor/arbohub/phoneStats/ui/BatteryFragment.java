/*
 * Fills the battery tab once, when its view is created, from the last battery broadcast the system
 * keeps. showBattery reads the extras and maps the status and health codes to labels through
 * getStatus and getHealth. The tab does not update while it stays open.
 */
package com.zennolor.arbohub.phoneStats.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.EventLogger;

/**
 * Battery tab: charge level, charging status, health, temperature, voltage and technology, read
 * from the sticky battery broadcast.
 */
public class BatteryFragment extends Fragment {

    private void showBattery(View view) {
        // A null receiver registers nothing and only returns the sticky broadcast, so there is
        // nothing to unregister later.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            // No battery state announced (a device without a battery): the tab stays empty.
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level becomes a percent by integer division: level 45 of scale 50 gives 90, and level 1
        // of 3 gives 33. A missing scale counts as 100, and a zero scale shows 0.
        int percent = scale > 0 ? level * 100 / scale : 0;

        ProgressBar levelBar = view.findViewById(R.id.progressBar);
        // A fixed maximum of 100 lets the percent be set directly as progress.
        levelBar.setMax(100);
        levelBar.setProgress(percent);
        ((TextView) view.findViewById(R.id.tv_battery_level)).setText(percent + "%");
        ((TextView) view.findViewById(R.id.tv_battery_status)).setText(getStatus(battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0)));
        ((TextView) view.findViewById(R.id.tv_battery_health)).setText(getHealth(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)));
        // The temperature comes in tenths of a degree.
        ((TextView) view.findViewById(R.id.tv_battery_temperature)).setText(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        ((TextView) view.findViewById(R.id.tv_battery_voltage)).setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        // The technology may be absent from the broadcast, hence the "NA" fallback below.
        String technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        ((TextView) view.findViewById(R.id.tv_battery_technology)).setText(technology != null ? technology : "NA");
    }

    /**
     * Codes outside the four handled, including a missing extra read as 0, show "Unknown".
     */
    private String getStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            default:
                return "Unknown";
        }
    }

    /**
     * Health values not listed, such as an unspecified failure, and a missing extra show
     * "Unknown".
     */
    private String getHealth(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "Cold";
            default:
                return "Unknown";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery, container, false);
        // Read before the view is returned, so the fields are filled when the tab first appears.
        showBattery(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged under the same title the tab gets in NewPhoneStatsActivity.
        EventLogger.logPhoneStats(getContext(), "Battery");
    }
}
