/*
 * Gson-mapped feed that an article came from, holding its id, name, link, icon and category. It
 * must stay Serializable, with everything it references, because Article stores it as a serialized
 * column.
 */
package com.zennolor.arbohub.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Source implements Serializable {

    @Expose
    @SerializedName("feed_id")
    public String feed_id;
    @Expose
    @SerializedName("feed_name")
    public String feed_name;
    @Expose
    @SerializedName("feed_link")
    public String feed_link;
    @Expose
    @SerializedName("feed_icon")
    public String feed_icon;
    @Expose
    @SerializedName("categories")
    public Categories categories;

}
