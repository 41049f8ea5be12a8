/*
 * One Editorji video category as shown in the grid; it is Serializable and a data-binding
 * BaseObservable.
 */
package com.zennolor.arbohub.editorji;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EditorJiCategory extends BaseObservable implements Serializable {

    /**
     * EditorJiRepository fills this from the JSON key "category_id" through the constructor, not
     * through this annotation.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("webviewURL")
    public String webviewURL;

    @SerializedName("thumbnail")
    public String thumbnail;

    /**
     * Read as milliseconds by EditorJiAdapter, which divides it by 60000 to show minutes.
     */
    @SerializedName("duration")
    public int duration;

    @SerializedName("totalVideos")
    public int totalVideos;

    public EditorJiCategory(long id, String category, String webviewURL, String thumbnail, int duration, int totalVideos) {
        this.id = id;
        this.categoryName = category;
        this.webviewURL = webviewURL;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.totalVideos = totalVideos;
    }
}
