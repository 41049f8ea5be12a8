package com.zennolor.arbohub.weather.model;

/**
 * The weather location; AppState only creates it.
 */
public class LocationModel {
}
