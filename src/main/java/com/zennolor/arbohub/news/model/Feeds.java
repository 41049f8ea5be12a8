/*
 * Wraps a list of articles that starts empty, not null.
 */
package com.zennolor.arbohub.news.model;

import java.util.ArrayList;
import java.util.List;

public class Feeds {

    public List<Article> feeds =new ArrayList<>();
}
