/*
 * Gson target for podcast replies. Either list stays null when its JSON key is absent.
 */
package com.zennolor.arbohub.podcasts.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastCommonResponseModel {
    @SerializedName("podcasts")
    public List<PodcastDataModel> podcastList;

    @SerializedName("episodes")
    public List<PodcastEpisodeDataModel> episodeList;
}
