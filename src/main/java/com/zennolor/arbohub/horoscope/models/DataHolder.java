/*
 * Pairs a sign's name with its drawable id. It is Serializable so that lists of these can travel
 * in an intent bundle.
 */
package com.zennolor.arbohub.horoscope.models;

import java.io.Serializable;

public class DataHolder implements Serializable {
    public Integer image;
    public String name;

    public DataHolder() {

    }

    public DataHolder(String name, int image){
        this.name = name;
        this.image = image;
    }

    /**
     * Unboxes image, so calling this before an image is set throws NullPointerException.
     */
    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
