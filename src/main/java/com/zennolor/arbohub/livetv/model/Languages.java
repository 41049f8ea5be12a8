/*
 * Gson wrapper for the languages response; the list is null until the "Languages" key is parsed.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Languages {
    @SerializedName("Languages")
    @Expose
    public List<Language> languages = null;
}
