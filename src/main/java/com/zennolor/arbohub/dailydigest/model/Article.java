/*
 * A daily digest article that Gson fills from JSON and ORMLite stores as a row. Source and media
 * are each written as a serialized blob in a single column, which is why Source and Media
 * implement Serializable.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class Article{
	@SerializedName("_id")
	@Expose
	@DatabaseField
	public String _id;
	@SerializedName("source")
	@Expose
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public Source source;
	@SerializedName("created_on")
	@Expose
	@DatabaseField
	public String created_on;
	@SerializedName("link")
	@Expose
	@DatabaseField
	public String link;
	@SerializedName("description")
	@Expose
	@DatabaseField
	public String description;
	@SerializedName("title")
	@Expose
	@DatabaseField
	public String title;
	@SerializedName("media")
	@Expose
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public Media media;
	/**
	 * Foreign key to the owning digest; auto-refresh loads that digest row whenever an article is
	 * read.
	 */
	@DatabaseField(foreign = true,foreignAutoRefresh = true)
	DailyDigestModel dailyDigestModel;

}
