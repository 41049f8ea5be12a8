/*
 * Gson wrapper for the genres response; the list stays null when the "Genres" key is absent.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Genres {
    @SerializedName("Genres")
    @Expose
    public List<Genre> genres = null;
}
