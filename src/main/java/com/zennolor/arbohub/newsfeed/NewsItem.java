package com.zennolor.arbohub.newsfeed;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An {@link NewsItem } object contains information related to a single news.
 */
public class NewsItem extends BaseObservable implements Serializable {
    /**
     * id
     */
    @SerializedName("id")
    public String id;
    /**
     * Title of the news
     */
    @SerializedName("mTitle")
    public String mTitle;

    @SerializedName("mSection")
    public String mSection;

    /**
     * Source of the news
     */
    @SerializedName("mSource")
    public String mSource;

    /**
     * Holds every thumbnail from the constructor's list. mThumbnail holds the first one.
     */
    @SerializedName("mThumbnails")
    public List<String> mThumbnails;

    @SerializedName("mUiType")
    public String mUiType;

    /**
     * Kept as raw HTML, not rendered.
     */
    @SerializedName("mTrailTextHtml")
    public String mTrailTextHtml;


    /**
     * Date of the news.
     */

    @SerializedName("mDate")
    public String mDate;

    /**
     * URL of the text.
     */
    @SerializedName("mUrl")
    public String mUrl;

    @SerializedName("mThumbnail")
    public String mThumbnail;
    @SerializedName("mSourceImage")
    public String mSourceImage;
    /**
     * trackData and trackUrl are never set by the constructor, so they are filled only by Gson
     * deserialisation.
     */
    @SerializedName("trackData")
    public String trackData;
    @SerializedName("trackUrl")
    public String trackUrl;

    /**
     * Constructs a new {@link NewsItem }.
     *
     * @param title         is the headline of the news
     * @param source        is the source of the news
     * @param dateOfPublish is the date the article was published
     * @param url           is the website URL of the text
     */
    public NewsItem(String mIdentifier, String title, String source, String dateOfPublish, String url, List<String> mTaglist, String mTrailTextHtml, String uiType, String sourceImageUrl) {
        mTitle = title;
        id = mIdentifier;
        mSource = source;
        mSourceImage = sourceImageUrl;
        mDate = dateOfPublish;
        mUrl = url;
        // mTaglist must not be null. When it is empty, mThumbnail and mThumbnails stay null, so
        // getThumbnail returns null.
        if (mTaglist.size() > 0) {
            mThumbnail = mTaglist.get(0);
            mThumbnails = mTaglist;
        }
        mUiType = uiType;
        this.mTrailTextHtml = mTrailTextHtml;
    }

    public String getDate() {
        return mDate;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return mSource;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTrailTextHtml() {
        return mTrailTextHtml;
    }

    public String getUiType() {
        return mUiType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getSourceImage() {
        return mSourceImage;
    }

}
