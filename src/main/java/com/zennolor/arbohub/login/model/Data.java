/*
 * Holds the data part of a server reply as mapped by Gson: a token string, two timestamp strings,
 * a __v integer and an _id string. Each JSON key is fixed by @SerializedName, and the getters and
 * setters only read and write the public fields.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.zennolor.arbohub.common.model.BaseModel;

import java.io.Serializable;

/**
 * The fields are public, so they can be read directly as well as through the accessors.
 */
public class Data extends BaseModel implements Serializable {

    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("created_on")
    @Expose
    public String created_on;
    @SerializedName("updated_on")
    @Expose
    public String updated_on;
    @SerializedName("__v")
    @Expose
    public Integer __v;
    @SerializedName("_id")
    @Expose
    public String _id;

    public String getCreated_on() {
        return created_on;
    }

    public String getToken() {
        return token;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public Integer get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void set__v(Integer __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
