/*
 * Declares the Retrofit call for searching: a form-encoded POST to "search" that sends the query
 * text, page number and a type value, and parses the reply into a SearchWrapperModel.
 */
package com.zennolor.arbohub.search.io;

import com.zennolor.arbohub.search.model.SearchWrapperModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Api needed for fetching searching
 */

public interface SearchAPI {
    @FormUrlEncoded
    @POST("search")
    Call<SearchWrapperModel> searchNews(@Field("search_text") String searchString, @Field("pageno") int pageNumber, @Field("type") String language);
}
