/*
 * Holds an app's icon, its name and its foreground time in milliseconds, which PhoneUsageAdapter
 * reads for each row.
 */
package com.zennolor.arbohub.phoneStats.ui.model;

import android.graphics.drawable.Drawable;

public class PhoneStatsAppModel {

    private Drawable mAppIcon;
    private String mAppName;
    /**
     * Boxed, so it stays null until set; the adapter unboxes it when binding a row.
     */
    private Long mAppForegroundTime;

    public Long getmAppForegroundTime() {
        return mAppForegroundTime;
    }

    public Drawable getmAppIcon() {
        return mAppIcon;
    }

    public String getmAppName() {
        return mAppName;
    }

    public void setmAppForegroundTime(Long mAppForegroundTime) {
        this.mAppForegroundTime = mAppForegroundTime;
    }

    public void setmAppIcon(Drawable mAppIcon) {
        this.mAppIcon = mAppIcon;
    }

    public void setmAppName(String mAppName) {
        this.mAppName = mAppName;
    }
}
