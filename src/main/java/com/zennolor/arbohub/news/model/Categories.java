/*
 * Gson-mapped category of a feed source, with one nested subcategory. The JSON key categoryId
 * fills category_id. It is Serializable because it is reached from Source, which Article stores
 * serialized.
 */
package com.zennolor.arbohub.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Categories implements Serializable {

    /**
     * Expose only matters to a Gson built to skip fields that lack it.
     */
    @Expose
    @SerializedName("categoryId")
    public String category_id;
    @Expose
    @SerializedName("category_name")
    public String category_name;
    @Expose
    @SerializedName("subcategories")
    public Subcategories subcategories;


}
