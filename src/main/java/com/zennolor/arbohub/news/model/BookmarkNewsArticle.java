/*
 * Article subclass that ORMLite keeps in its own table, which is named from the class because no
 * name is given. The two converters copy every Article field one by one, so a field added to
 * Article must be added to both or copies lose it. The copies are shallow: source is the same
 * object in both. primaryId is copied too, so a copy keeps the original's database id.
 */
package com.zennolor.arbohub.news.model;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable()
public class BookmarkNewsArticle extends Article{

    /**
     * Builds a plain Article so a bookmark row can be handled wherever Article is expected.
     */
    public static Article convertBookmarkArticleToNewsArticle(BookmarkNewsArticle newsArticle){
        Article article = new Article();
        article.id = newsArticle.id;
        article.categoryId = newsArticle.categoryId;
        article.description = newsArticle.description;
        article.feedId = newsArticle.feedId;
        article.image = newsArticle.image;
        article.link = newsArticle.link;
        article.newsId = newsArticle.newsId;
        article.pubdate = newsArticle.pubdate;
        article.source = newsArticle.source;
        article.timestamp = newsArticle.timestamp;
        article.title = newsArticle.title;
        article.bookmarked = newsArticle.bookmarked;
        article.primaryId=newsArticle.primaryId;
        return article;
    }

    /**
     * Builds the bookmark-table form of an article. bookmarked is copied as it is and is not set
     * to true here.
     */
    public static BookmarkNewsArticle convertNewsArticleToBookmarkArticle(Article newsArticle){
        BookmarkNewsArticle article = new BookmarkNewsArticle();
        article.id = newsArticle.id;
        article.categoryId = newsArticle.categoryId;
        article.description = newsArticle.description;
        article.feedId = newsArticle.feedId;
        article.image = newsArticle.image;
        article.link = newsArticle.link;
        article.newsId = newsArticle.newsId;
        article.pubdate = newsArticle.pubdate;
        article.source = newsArticle.source;
        article.timestamp = newsArticle.timestamp;
        article.title = newsArticle.title;
        article.bookmarked = newsArticle.bookmarked;
        article.primaryId=newsArticle.primaryId;
        return article;
    }
}
