/*
 * Maps a category to a Gson JSON object and to a row of the categoryconfig table through ORMLite.
 */
package com.zennolor.arbohub.common.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "categoryconfig")
public class Category {
    @Expose
    @SerializedName("category_id")
    @DatabaseField(id = true)
    public String category_id;
    @Expose
    @SerializedName("category_order")
    @DatabaseField
    public String category_order;
    @Expose
    @SerializedName("category_name")
    @DatabaseField
    public String category_name;
}
