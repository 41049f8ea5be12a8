/*
 * Gson model of a geocoding response: a list of result entries under "results" and a status
 * string.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleMapLocationResponseModel {
  /**
   * Null rather than empty when the JSON has no "results" key.
   */
  @SerializedName("results")
  private List<GoogleMapLocationResultsModel> googleMapLocationResultsModels;

  /**
   * Stored as a raw string, so no status value is validated here.
   */
  @SerializedName("status")
  private String status;

  public List<GoogleMapLocationResultsModel> getGoogleMapLocationResultsModels() {
    return googleMapLocationResultsModels;
  }

  public String getStatus() {
    return status;
  }

  public void setGoogleMapLocationResultsModels(List<GoogleMapLocationResultsModel> googleMapLocationResultsModels) {
    this.googleMapLocationResultsModels = googleMapLocationResultsModels;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
