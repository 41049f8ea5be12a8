package com.zennolor.arbohub.common.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "status" object of the backend's answers: whether the call succeeded, and its message.
 */
public class StatusModel implements Serializable {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
