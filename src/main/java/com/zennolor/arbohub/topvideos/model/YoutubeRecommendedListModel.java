/*
 * Wrapper for a list of recommended-video models, with no @SerializedName on its field.
 */
package com.zennolor.arbohub.topvideos.model;

import java.io.Serializable;
import java.util.List;

public class YoutubeRecommendedListModel implements Serializable {

    public List<YoutubeRecommededDataModel> youtubeRecommededDataModels;
}
