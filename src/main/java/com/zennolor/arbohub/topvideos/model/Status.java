/*
 * Status block of the top-videos response: a numeric code and an ok flag, both boxed and null if
 * absent.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable {

    @SerializedName("code")
    @Expose
    public Long code;
    @SerializedName("ok")
    @Expose
    public Boolean ok;

}
