/*
 * Top level of the digest response: the payload under "data" plus a "version" string.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper {
    @SerializedName("data")
    @Expose
    public DDData data;

    @SerializedName("version")
    @Expose
    public String version;
}
