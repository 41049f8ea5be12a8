/*
 * Holds categories in insertion order, keyed by string, with a maintenance flag and a text
 * template.
 */
package com.zennolor.arbohub.common.model.config;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigModel implements Serializable {
    public Map<String, Category> categories = new LinkedHashMap<>();
    public boolean firebase_maintainence;
    public String newsdigest_template;
}
