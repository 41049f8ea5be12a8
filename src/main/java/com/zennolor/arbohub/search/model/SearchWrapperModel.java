/*
 * Holds the whole search reply: a success flag and the result list. Gson builds it through the
 * no-arg constructor, so a reply without "data" leaves an empty list rather than null, and a
 * missing "success" leaves null.
 */
package com.zennolor.arbohub.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search Model,which is wrapper for the search results
 */

public class SearchWrapperModel implements Serializable {


    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("data")
    @Expose
    public List<SearchModel> data = new ArrayList<SearchModel>();


}
