/*
 * Gson-mapped subcategory nested in Categories. It is Serializable because it is stored inside an
 * article's serialized source.
 */
package com.zennolor.arbohub.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subcategories implements Serializable {

    @Expose
    @SerializedName("subcategory_id")
    public String subcategory_id;
    @Expose
    @SerializedName("subcategory_name")
    public String subcategory_name;
}
