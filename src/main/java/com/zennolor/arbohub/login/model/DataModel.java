/*
 * Wraps a reply whose JSON has a status object and a data object, read by Gson into a StatusModel
 * and a Data.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.zennolor.arbohub.common.model.BaseModel;
import com.zennolor.arbohub.common.model.config.StatusModel;

import java.io.Serializable;

public class DataModel extends BaseModel implements Serializable {
    @SerializedName("status")
    @Expose
    public StatusModel authTokenStatusModel;

    @SerializedName("data")
    @Expose
    public Data data;

    public StatusModel getAuthTokenStatusModel() {
        return authTokenStatusModel;
    }

    public Data getData() {
        return data;
    }

    public void setAuthTokenStatusModel(StatusModel authTokenStatusModel) {
        this.authTokenStatusModel = authTokenStatusModel;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
