/*
 * Gson model of a registration response: a status code, token, expiry, user and partner ids, and a
 * message.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.SerializedName;

public class YupTvRegistrationModel {

    /**
     * status and expiry are primitives, so they read 0 when their keys are absent.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("token")
    public String token;
    @SerializedName("expiry")
    public long expiry;
    @SerializedName("userId")
    public String userId;
    @SerializedName("partnerId")
    public String partnerId;
    @SerializedName("message")
    public String message;
}
