/*
 * Gson fills these four public strings from a token JSON reply by their serialized names;
 * expires_in is kept as text, not a number.
 */
package com.zennolor.arbohub.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthToken implements Serializable {
    @SerializedName("access_token")
    public String access_token;

    @SerializedName("token_type")
    public String token_type;

    @SerializedName("expires_in")
    public String expires_in;

    @SerializedName("refresh_token")
    public String refresh_token;
}
