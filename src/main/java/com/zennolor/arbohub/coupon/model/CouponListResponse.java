/*
 * Wraps a coupon list reply: Gson fills the message text, the numeric status code and the Results
 * array as Coupon objects.
 */
package com.zennolor.arbohub.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse implements Serializable{

    @SerializedName("ResponseMessage")
    public String ResponseMessage;

    @SerializedName("StatusCode")
    public int StatusCode;

    @SerializedName("Results")
    public List<Coupon> Results;
}
