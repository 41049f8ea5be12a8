/*
 * Describes one category option for the deals filter as Gson reads it. It holds count, is_featured
 * and name from the JSON, plus a local checked flag.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

public class Deals360FilterCatModel {

    @SerializedName("count")
    private int count;

    @SerializedName("is_featured")
    private int is_featured;

    @SerializedName("name")
    private String name;

    /**
     * Has no SerializedName and holds the user's tick. DealsFilterActivity resets it to false
     * after a fetch and clears it on Clear All.
     */
    private boolean isChecked;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
