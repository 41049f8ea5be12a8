/*
 * Unwraps the data object of a token response. Its token key becomes an UberTokenKeyModel, which
 * stays null if that key is absent.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberTokenDataModel {

    @SerializedName("token")
    private UberTokenKeyModel uberTokenDataModel;

    public UberTokenKeyModel getUberTokenDataModel() {
        return uberTokenDataModel;
    }

    public void setUberTokenDataModel(UberTokenKeyModel uberTokenDataModel) {
        this.uberTokenDataModel = uberTokenDataModel;
    }
}
