/*
 * Gson-mapped live TV channel that carries its identity, stream URL and icon. It also holds a list
 * of programs, the fields of a current program, and genre and language codes. It implements
 * Serializable, which requires Program to be Serializable too for the programs list.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Channel implements Serializable {
    /**
     * A local flag that defaults to false and has no JSON name mapping.
     */
    public boolean isfav=false;

    /**
     * LiveTvActivity uses channelCode as the key it checks against AppState.bookmarkRooms when it
     * puts bookmarked channels first.
     */
    @SerializedName("channelCode")
    @Expose
    public String channelCode;
    @SerializedName("channelName")
    @Expose
    public String channelName;
    @SerializedName("channelURL")
    @Expose
    public String channelURL;
    @SerializedName("channelIcon")
    @Expose
    public String channelIcon;
    @SerializedName("channelId")
    @Expose
    public Integer channelId;
    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("programs")
    @Expose
    public List<Program> programs = new ArrayList<>();

    /**
     * A primitive long, so a response without this key leaves it at 0.
     */
    @SerializedName("programStartTime")
    @Expose
    public long programStartTime;
    @SerializedName("programEndTime")
    @Expose
    public long programEndTime;
    @SerializedName("programName")
    @Expose
    public String programName;
    @SerializedName("programId")
    @Expose
    public Integer programId;
    @SerializedName("programDescription")
    @Expose
    public String programDescription;

    @SerializedName("channelGenreCode")
    @Expose
    public String channelGenreCode;
    @SerializedName("channelGenre")
    @Expose
    public String channelGenre;
    @SerializedName("langCode")
    @Expose
    public String langCode;
    @SerializedName("languageCode")
    @Expose
    public String languageCode;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("genreCode")
    @Expose
    public String genreCode;
    @SerializedName("genre")
    @Expose
    public String genre;
}
