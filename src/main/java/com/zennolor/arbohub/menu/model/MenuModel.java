/*
 * A plain menu entry holding an int image value, a display value and a key. Gson maps these to
 * "image", "value" and "key", and the private fields are reached through the getters and setters.
 */
package com.zennolor.arbohub.menu.model;

import com.google.gson.annotations.SerializedName;

public class MenuModel {

    public MenuModel() {
    }

    /**
     * Arguments go image, value, key. Value and key are both strings, so swapping them still
     * compiles and silently stores each in the other's field.
     */
    public MenuModel(int imageView, String value, String key) {
        this.imageView = imageView;
        this.value = value;
        this.key = key;
    }

    @SerializedName("image")
    private int imageView;
    @SerializedName("value")
    private String value;
    @SerializedName("key")
    private String key;

    public int getImageView() {
        return imageView;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
