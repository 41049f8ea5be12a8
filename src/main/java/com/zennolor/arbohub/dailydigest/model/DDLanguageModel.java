/*
 * One language's digest as Gson reads it: articles, date, id and promo image name. DailyDigestCard
 * shows total_articles, kept here as a String, and builds its image URL from promo_image.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DDLanguageModel implements Serializable{
    @SerializedName("articles")
    public List<DDArticleModel> articles;
    @SerializedName("digest_date")
    public String digest_date;
    @SerializedName("total_articles")
    public String total_articles;
    @SerializedName("promo_image")
    public String promo_image;
    @SerializedName("digest_id")
    public String digest_id;
    @SerializedName("promo_path")
    public String promo_path;
}
