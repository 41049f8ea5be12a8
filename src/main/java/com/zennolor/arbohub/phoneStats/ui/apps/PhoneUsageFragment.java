/*
 * Lists the apps used in the last day, ordered by foreground time. onCreateView binds the list,
 * the access note and the note's tap. onResume runs showUsage, which checks usage access and
 * queries the aggregated usage stats. showUsage turns each app with foreground time into a
 * PhoneStatsAppModel, sorts them and installs a new PhoneUsageAdapter.
 */
package com.zennolor.arbohub.phoneStats.ui.apps;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.phoneStats.ui.model.PhoneStatsAppModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Phone usage tab: the apps used in the last day, longest in the foreground first. Without usage
 * access the list stays empty and a tap on the note opens the usage access settings.
 */
public class PhoneUsageFragment extends Fragment {

    private RecyclerView appsList;
    private TextView accessNote;

    private boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as access; any other mode for this app's uid and package is
        // treated as none, and checkOpNoThrow returns a mode instead of throwing.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                getContext().getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    private void showUsage() {
        // Without access the list is hidden, the note is shown and nothing is queried.
        if (!hasUsageAccess()) {
            appsList.setVisibility(View.GONE);
            accessNote.setVisibility(View.VISIBLE);
            return;
        }
        accessNote.setVisibility(View.GONE);
        appsList.setVisibility(View.VISIBLE);

        UsageStatsManager usageStatsManager = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        long end = System.currentTimeMillis();
        PackageManager packageManager = getContext().getPackageManager();
        List<PhoneStatsAppModel> appModels = new ArrayList<>();
        // Stats over the last 24 hours come merged per package, so each app appears at most once.
        for (UsageStats usageStats : usageStatsManager.queryAndAggregateUsageStats(end - TimeUnit.DAYS.toMillis(1), end).values()) {
            // Packages with no foreground time in the window are left out.
            if (usageStats.getTotalTimeInForeground() <= 0) {
                continue;
            }
            try {
                // Label and icon come from the installed package; a package that no longer
                // resolves is skipped by the catch below.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(usageStats.getPackageName(), 0);
                PhoneStatsAppModel appModel = new PhoneStatsAppModel();
                appModel.setmAppName(packageManager.getApplicationLabel(appInfo).toString());
                appModel.setmAppIcon(packageManager.getApplicationIcon(appInfo));
                appModel.setmAppForegroundTime(usageStats.getTotalTimeInForeground());
                appModels.add(appModel);
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since: not listed.
            }
        }
        Collections.sort(appModels, new Comparator<PhoneStatsAppModel>() {
            @Override
            public int compare(PhoneStatsAppModel o1, PhoneStatsAppModel o2) {
                // Arguments are reversed for descending order: 3,600,000 ms sorts before 60,000
                // ms.
                return o2.getmAppForegroundTime().compareTo(o1.getmAppForegroundTime());
            }
        });
        // A fresh layout manager and adapter on every call, so each resume rebuilds the list from
        // new stats.
        appsList.setLayoutManager(new LinearLayoutManager(getContext()));
        appsList.setAdapter(new PhoneUsageAdapter(getContext(), appModels));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_usage, container, false);
        appsList = view.findViewById(R.id.recycler_view);
        accessNote = view.findViewById(R.id.tv_no_results_text);
        accessNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is visible only while access is missing, as showUsage sets it.
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView, so appsList and accessNote are bound by the time showUsage uses
     * them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also after coming back from the usage access settings.
        showUsage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged under the same title the tab gets in NewPhoneStatsActivity.
        EventLogger.logPhoneStats(getContext(), "Phone Usage");
    }
}
