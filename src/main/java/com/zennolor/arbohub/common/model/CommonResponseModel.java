/*
 * Top-level Gson envelope for the shared response, pairing a status object, the content payload
 * under the "data" key and a version string.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

import java.io.Serializable;

public class CommonResponseModel implements Serializable {

  @SerializedName("status")
  private StatusModel statusModel;

  /**
   * Null when the response carries no "data" key, so check it before reaching into any feed.
   */
  @SerializedName("data")
  private CommonDataModel commonDataModel;

  /**
   * Kept as a plain string, so any ordering or comparison of versions is left to callers.
   */
  @SerializedName("version")
  private String version;

  public CommonDataModel getCommonDataModel() {
    return commonDataModel;
  }

  public StatusModel getStatusModel() {
    return statusModel;
  }

  public String getVersion() {
    return version;
  }

  public void setCommonDataModel(CommonDataModel commonDataModel) {
    this.commonDataModel = commonDataModel;
  }

  public void setStatusModel(StatusModel statusModel) {
    this.statusModel = statusModel;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
