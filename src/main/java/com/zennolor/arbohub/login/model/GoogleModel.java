/*
 * Serializable Gson shape of six strings under userId, displayName, firstName, lastName, email and
 * profilePic; the empty constructor leaves them all null.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoogleModel implements Serializable {

    @SerializedName("userId")
    public String userId;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("profilePic")
    public String profilePic;




    public GoogleModel(){

    }
}
