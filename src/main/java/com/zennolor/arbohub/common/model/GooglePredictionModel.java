package com.zennolor.arbohub.common.model;

/**
 * One entry of a Google place-prediction response (GooglePredictionResponseModel). No caller reads
 * its fields yet, so it holds none.
 */
public class GooglePredictionModel {
}
