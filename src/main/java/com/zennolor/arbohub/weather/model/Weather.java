package com.zennolor.arbohub.weather.model;

/**
 * The weather state; AppState only creates it.
 */
public class Weather {
}
