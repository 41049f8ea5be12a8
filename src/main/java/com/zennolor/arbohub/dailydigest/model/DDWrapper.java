/*
 * Splits the digest into "hi" and "en" entries, each read into the database-backed
 * DailyDigestModel.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DDWrapper {
    @SerializedName("hi")
    @Expose
    public DailyDigestModel hi;

    @SerializedName("en")
    @Expose
    public DailyDigestModel en;
}
