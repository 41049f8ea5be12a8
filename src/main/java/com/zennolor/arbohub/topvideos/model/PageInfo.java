/*
 * Paging counts from the trending-videos response; the boxed Integers stay null when the JSON
 * omits them.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("totalResults")
    @Expose
    public Integer totalResults;
    @SerializedName("resultsPerPage")
    @Expose
    public Integer resultsPerPage;

}
