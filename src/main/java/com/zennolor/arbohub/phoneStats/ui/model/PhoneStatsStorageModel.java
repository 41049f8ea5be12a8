/*
 * Holds an app's icon, its name and a package size with plain getters and setters; the size is a
 * double that stays 0.0 until set.
 */
package com.zennolor.arbohub.phoneStats.ui.model;

import android.graphics.drawable.Drawable;

public class PhoneStatsStorageModel {

    private Drawable mAppIcon;
    private String mApplicationName;
    /**
     * The units of this value are not fixed here; they depend on whatever caller sets it.
     */
    private double mPackageSize;

    public Drawable getmAppIcon() {
        return mAppIcon;
    }

    public String getmApplicationName() {
        return mApplicationName;
    }

    public double getmPackageSize() {
        return mPackageSize;
    }

    public void setmAppIcon(Drawable mAppIcon) {
        this.mAppIcon = mAppIcon;
    }

    public void setmApplicationName(String mApplicationName) {
        this.mApplicationName = mApplicationName;
    }

    public void setmPackageSize(double mPackageSize) {
        this.mPackageSize = mPackageSize;
    }
}
