/*
 * Posts an ArboLoginRequest body to ingest/arbouserinfo and parses the reply into the same type.
 */
package com.zennolor.arbohub.login.ArboLogin;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ArboAuthAPI {
    @POST("ingest/arbouserinfo")
    Call<ArboLoginRequest> login(@Body ArboLoginRequest user);
}
