package com.zennolor.arbohub.common.model;

/**
 * One entry of a geocoding result's "address_components" (GoogleMapLocationResultsModel). No
 * caller reads its fields yet, so it holds none.
 */
public class GoogleMapLocationAddressCompModel {
}
