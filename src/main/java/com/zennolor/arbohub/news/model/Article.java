/*
 * Describes one news item that Gson reads from JSON, ORMLite stores in the newsarticle table, and
 * data binding shows in views. Each JSON key has the same name as its field, and columns are named
 * after the fields. Every setter writes its field and then calls notifyPropertyChanged with a
 * fixed id so bound views refresh. The fields are also public, and writing them directly notifies
 * no one. Being Serializable lets lists of articles travel in a Bundle, and it matters because
 * source is stored serialized.
 */
package com.zennolor.arbohub.news.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "newsarticle")
public class Article extends BaseObservable implements Serializable{

    /**
     * The database assigns this id on insert. allowGeneratedIdInsert lets an insert keep a
     * non-zero id that is already set, such as one carried over by the BookmarkNewsArticle
     * converters.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "primaryId")
    public long primaryId;

    @DatabaseField
    @SerializedName("categoryId")
    public String categoryId;

    @DatabaseField
    @SerializedName("description")
    public String description;

    @DatabaseField
    @SerializedName("feedId")
    public String feedId;

    @DatabaseField
    @SerializedName("id")
    public String id;

    public boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * The field is written before the notification so listeners read the new value.
     */
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
        notifyPropertyChanged(66);
    }

    /**
     * These annotations sit after the accessors but still apply to the field below. The blank line
     * does not detach them.
     */
    @DatabaseField
    @SerializedName("bookmarked")

    public boolean bookmarked;

    @DatabaseField
    @SerializedName("image")
    public String image;

    @DatabaseField
    @SerializedName("link")
    public String link;

    @DatabaseField
    @SerializedName("newsId")
    public String newsId;

    @DatabaseField
    @SerializedName("pubdate")
    public String pubdate;

    /**
     * Source is written as serialized bytes in one column, so Source, Categories and Subcategories
     * must all stay Serializable or the write fails.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    @SerializedName(value = "source")
    public Source source;

    /**
     * Gson leaves this at 0 when the JSON has no timestamp key.
     */
    @DatabaseField
    @SerializedName(value = "timestamp")
    public long timestamp;

    @DatabaseField
    @SerializedName(value = "title")
    public String title;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        notifyPropertyChanged(81);

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(47);

    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
        notifyPropertyChanged(13);

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(16);

    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(20);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(46);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
        notifyPropertyChanged(32);
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
        notifyPropertyChanged(61);
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
        notifyPropertyChanged(8);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        notifyPropertyChanged(62);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(48);
    }


}
