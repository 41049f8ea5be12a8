/*
 * Wraps a reply whose JSON has a status object and a data object; Gson reads data into a
 * UserModel.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.zennolor.arbohub.common.model.BaseModel;
import com.zennolor.arbohub.common.model.config.StatusModel;

public class User extends BaseModel {

    @SerializedName("status")
    @Expose
    public StatusModel statusModel;
    @SerializedName("data")
    @Expose
    public UserModel userModel;

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
