/*
 * Holds a list of bookmarked articles that starts empty, so callers can add to it at once.
 */
package com.zennolor.arbohub.news.model;

import java.util.ArrayList;
import java.util.List;

public class BookmarkModel {
    public List<Article> bookMarkedArticles=new ArrayList<>();
}
