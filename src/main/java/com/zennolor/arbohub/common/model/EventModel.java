/*
 * Plain holder pairing a download URL with a file path, filled either by the constructor or by the
 * setters.
 */
package com.zennolor.arbohub.common.model;

public class EventModel
{
    /**
     * The no-argument form leaves both fields null until the setters are called.
     */
    public EventModel(){}

    public EventModel(String downloadUrl, String path) {
        this.downloadUrl = downloadUrl;
        this.path = path;
    }

    public String downloadUrl;
    public String path;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
