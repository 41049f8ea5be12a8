/*
 * Gson model of a response holding a list of prediction entries under "predictions" and a status
 * string.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePredictionResponseModel {
  /**
   * Null rather than empty when the JSON has no "predictions" key.
   */
  @SerializedName("predictions")
  private List<GooglePredictionModel> googlePredictionModels;

  /**
   * Raw string, so no status value is checked here.
   */
  @SerializedName("status")
  private String status;

  public List<GooglePredictionModel> getGooglePredictionModels() {
    return googlePredictionModels;
  }

  public String getStatus() {
    return status;
  }

  public void setGooglePredictionModels(List<GooglePredictionModel> googlePredictionModels) {
    this.googlePredictionModels = googlePredictionModels;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
