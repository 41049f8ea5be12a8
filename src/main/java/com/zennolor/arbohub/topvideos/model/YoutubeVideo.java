/*
 * One category group in the top-videos response: ids, English and Hindi subcategory names, and its
 * video list. TopVideoActivity picks one of the two names by language and uses it as the tab
 * title.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoutubeVideo implements Serializable {

    @SerializedName("category_name")
    @Expose
    public String categoryName;
    @SerializedName("category_id")
    @Expose
    public String categoryId;
    @SerializedName("subcategory_name")
    @Expose
    public String subCategoryName;
    @SerializedName("subcategory_name_hi")
    @Expose
    public String subcategory_name_hi;
    @SerializedName("feed_id")
    @Expose
    public String feedId;
    /**
     * Starts empty and is kept when the items key is absent, so the fragment receives an empty
     * list rather than null.
     */
    @SerializedName("items")
    @Expose
    public List<TopVideoItem> youtubeItems = new ArrayList<>();

}
