/*
 * Holds the data object of the top-videos response: its list of category groups, which stays null
 * until Gson fills it.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("youtube_videos")
    @Expose
    public List<YoutubeVideo> youtubeVideos = null;

}
