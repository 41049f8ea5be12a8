/*
 * Token record nested in a token response. Gson parses it into string fields only, so tokens,
 * expiry, timestamps, identifiers and scopes keep the exact JSON text with no parsing or
 * validation.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberTokenKeyModel {

    /**
     * enabled is a String, not a boolean: Gson's string adapter stores a JSON true as the text
     * "true", so any check must compare text.
     */
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("refresh_token")
    private String refresh_token;
    /**
     * Expiry and the created and updated stamps are raw strings. No date parsing is done here, so
     * any expiry check has to convert them first.
     */
    @SerializedName("token_expiration")
    private String token_expiration;
    @SerializedName("created_on")
    private String created_on;
    @SerializedName("updated_on")
    private String updated_on;
    /**
     * A JSON number under __v is kept as its text, for example 0 becomes "0". The explicit keys
     * bind these underscore-prefixed names, and their getters are get__v and get_id.
     */
    @SerializedName("__v")
    private String __v;
    @SerializedName("_id")
    private String _id;
    /**
     * A single String, so a JSON array under this key fails parsing, while a string value is kept
     * whole and not split into scopes.
     */
    @SerializedName("authorized_scopes")
    private String authorized_scopes;

    public String getAccess_token() {
        return access_token;
    }

    public String getAuthorized_scopes() {
        return authorized_scopes;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_expiration() {
        return token_expiration;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public String get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAuthorized_scopes(String authorized_scopes) {
        this.authorized_scopes = authorized_scopes;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken_expiration(String token_expiration) {
        this.token_expiration = token_expiration;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
