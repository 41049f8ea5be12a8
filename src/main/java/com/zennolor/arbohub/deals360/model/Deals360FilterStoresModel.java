/*
 * Describes one store option for the deals filter as Gson reads it from the source array. It holds
 * count, image_url, is_featured and name, plus a local checked flag.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

public class Deals360FilterStoresModel {

    @SerializedName("count")
    private int count;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("is_featured")
    private int is_featured;

    @SerializedName("name")
    private String name;

    /**
     * Not mapped to JSON; it records whether the store is ticked. AppState.dealsStoreFilters holds
     * these same objects, so the tick outlives this screen.
     */
    private boolean isChecked;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
