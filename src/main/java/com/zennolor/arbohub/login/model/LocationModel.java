package com.zennolor.arbohub.login.model;

import java.io.Serializable;

/**
 * Serializable holder of four public strings, all null until set.
 */
public class LocationModel implements Serializable {

    public String lat;
    public String lng;
    public String city;
    public String address;

}
