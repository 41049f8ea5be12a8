package com.zennolor.arbohub.pricee.model;

/**
 * Price facet of a search reply, parsed with the other facets. No screen reads a member of it, so
 * it keeps none; Gson skips the keys the server sends.
 */
public class PriceePriceModel {

    public PriceePriceModel() {
    }
}
