/*
 * Gson model of a language. LiveTvActivity maps languages by languagename and joins the saved
 * ones' languageid values into channel queries.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("languageid")
    @Expose
    public String languageid;
    @SerializedName("languageimg")
    @Expose
    public String languageimg;
    @SerializedName("languagename")
    @Expose
    public String languagename;

}
