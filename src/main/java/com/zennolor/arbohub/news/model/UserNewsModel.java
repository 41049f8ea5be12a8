/*
 * Gson envelope for a user news response: a status, a version string and the article list under
 * the JSON key data. The accessors only read and write the fields and notify no one.
 */
package com.zennolor.arbohub.news.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

import java.util.List;

public class UserNewsModel {

    @SerializedName("status")
    private StatusModel status;

    @SerializedName("version")
    private String version;

    /**
     * No initializer, so this stays null when the response lacks a data key. Callers of
     * getmNewsList must allow for that.
     */
    @SerializedName("data")
    List<Article> mNewsList;

    public StatusModel getStatus() {
        return status;
    }

    public void setStatus(StatusModel status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<Article> getmNewsList() {
        return mNewsList;
    }

    public void setmNewsList(List<Article> mNewsList) {
        this.mNewsList = mNewsList;
    }
}
