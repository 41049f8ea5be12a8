package com.zennolor.arbohub.common.model;

/**
 * One address component of a Google geocoding result (GoogleMapLocationResultsModel). No caller
 * reads its fields yet, so it holds none.
 */
public class GoogleMapLocationAddressCompModel {
}
