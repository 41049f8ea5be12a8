/*
 * Declares the binding for an article card: the constructor receives the card's views once and
 * keeps each in a public final field, and two abstract setters leave it to a concrete subclass to
 * take an Article and its Source.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;

public abstract class ArticleBinding extends ViewDataBinding {
    public final TextView sourceName;

    public final CardView cardView;
    public final TextView publishedText;
    public final ImageView articleImage;
    public final ImageView sourceIcon;
    public final ImageView bookmarkIcon;
    public final TextView descriptionText;

    public abstract void setArticle(Article article);

    public abstract void setSource(Source source);

    protected ArticleBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView tvArticleSource
            , CardView cvArticle
            , TextView tvArticlePublished
            , ImageView imageView
            , ImageView ivSourceLogo
            , ImageView ivBookmark
            , TextView tvArticleDescription) {
        super(bindingComponent, root, localFieldCount);
        // Each view is stored under a field named for its role rather than its parameter, e.g.
        // tvArticleSource becomes sourceName and imageView becomes articleImage.
        this.sourceName = tvArticleSource;
        this.cardView = cvArticle;
        this.publishedText = tvArticlePublished;
        this.articleImage = imageView;
        this.sourceIcon = ivSourceLogo;
        this.bookmarkIcon = ivBookmark;
        this.descriptionText = tvArticleDescription;
    }
}
