/*
 * Top-level Gson target for a bucket response: numeric status fields and the nested node that
 * holds the bucket and its items.
 */
package com.zennolor.arbohub.hungama.model;

import com.google.gson.annotations.SerializedName;

public class HungamaResponseModel {

    @SerializedName("status")
    public int status;
    @SerializedName("mesage") public String mesage;
    @SerializedName("status_code") public int status_code;
    @SerializedName("node") public HungamaNodeModel node;
}
