/*
 * Holds six string values under fixed JSON keys, named like the six data columns of the users
 * table in UserContentProvider.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContentModel {
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Stored as a string, not a boolean.
     */
    @SerializedName("isUserLogedIn")
    @Expose
    public String isUserLogedIn;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("ID")
    @Expose
    public String ID;

    public UserContentModel(){

    }

    /**
     * The arguments come in a different order from the fields: ID first, then token, then first
     * name, last name, type and the login flag.
     */
    public  UserContentModel( String userID, String token, String firstName,String lastName,String type, String isUserLogedIn){
        this.ID= userID;
        this.firstName =firstName;
        this.lastName =lastName;
        this.type =type;
        this.isUserLogedIn =isUserLogedIn;
        this.token =token;


    }
}
