/*
 * Gson model of one geocoding result, holding its list of address components and a single
 * formatted address line.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleMapLocationResultsModel {

  /**
   * Each entry maps one element of "address_components". The field is null if that key is missing
   * from the result.
   */
  @SerializedName("address_components")
  private List<GoogleMapLocationAddressCompModel> googleMapLocationAddressCompModels;

  /**
   * The whole address as one string, alongside its separate components.
   */
  @SerializedName("formatted_address")
  private String formatted_address;

  public String getFormatted_address() {
    return formatted_address;
  }

  public List<GoogleMapLocationAddressCompModel> getGoogleMapLocationAddressCompModels() {
    return googleMapLocationAddressCompModels;
  }

  public void setFormatted_address(String formatted_address) {
    this.formatted_address = formatted_address;
  }

  public void setGoogleMapLocationAddressCompModels(List<GoogleMapLocationAddressCompModel> googleMapLocationAddressCompModels) {
    this.googleMapLocationAddressCompModels = googleMapLocationAddressCompModels;
  }
}
