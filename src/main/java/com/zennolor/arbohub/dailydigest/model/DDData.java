/*
 * Holds the "digest" object of the response data, split by language in DDWrapper.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DDData {

    @SerializedName("digest")
    @Expose
    public DDWrapper digest;
}
