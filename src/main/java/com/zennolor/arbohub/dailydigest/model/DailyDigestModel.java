/*
 * Digest header that serves three roles: a Gson target, an ORMLite row in the "dailyDigest" table,
 * and a data-binding observable whose setters notify listeners. Articles point back to it through
 * their foreign field, which ORMLite uses to fill the foreign collection.
 */
package com.zennolor.arbohub.dailydigest.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "dailyDigest")
public class DailyDigestModel extends BaseObservable implements Serializable {


    public static final String ID_FIELD = "_id";

    /**
     * Local key generated on insert and stored in the "_id" column.
     */
    @DatabaseField(columnName = ID_FIELD, generatedId = true)
    public int id;

    @Expose
    @SerializedName("digest_date")
    @DatabaseField(columnName = "digest_date")
    public String digest_date;

    @Expose
    @SerializedName("digest_id")
    @DatabaseField(columnName = "digest_id")
    public String digest_id;

    /**
     * The JSON "total_articles" is read as an Integer here, so a non-numeric value fails parsing;
     * the column name drops the underscore.
     */
    @Expose
    @SerializedName("total_articles")
    @DatabaseField(columnName = "totalarticles")
    public Integer totalarticles;

    /**
     * Stored column only; it has no Gson annotations.
     */
    @DatabaseField(columnName = "promo_path")
    public String promo_path;

    @Expose
    @SerializedName("promo_image")
    @DatabaseField(columnName = "promo_image")
    public String promo_image;

    /**
     * ORMLite fills this from Article rows whose dailyDigestModel points here; it starts as an
     * empty ArrayList, so a model built with new has a non-null collection.
     */
    @SerializedName("articles")
    @ForeignCollectionField
    public Collection<Article> articleList = new ArrayList<>();

    /**
     * A fixed id keeps serialized instances readable while the class stays compatible.
     */
    private static final long serialVersionUID = -222864131214757024L;

    public Collection<Article> getArticleList() {
        return articleList;
    }

    /**
     * Accepts a List, stores it in the Collection field, then notifies data-binding observers.
     * Every setter assigns before notifying, so listeners read the new value.
     */
    public void setArticleList(List<Article> articleList) {
        this.articleList = articleList;
        notifyPropertyChanged(75);
    }

    public String getDigest_date() {
        return digest_date;
    }

    public void setDigest_date(String digest_date) {
        this.digest_date = digest_date;
        notifyPropertyChanged(54);
    }

    public String getDigest_id() {
        return digest_id;
    }

    public void setDigest_id(String digest_id) {
        this.digest_id = digest_id;
        notifyPropertyChanged(71);
    }

    public Integer getTotalarticles() {
        return totalarticles;
    }

    public void setTotalarticles(Integer totalarticles) {
        this.totalarticles = totalarticles;
        notifyPropertyChanged(79);
    }

    public String getPromo_image() {
        return promo_image;
    }

    public void setPromo_image(String promo_image) {
        this.promo_image = promo_image;
        notifyPropertyChanged(12);
    }
}
