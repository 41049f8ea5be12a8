/*
 * Abstract data-binding holder for an article detail screen. It exposes these views as public
 * final fields: thumbnail, share and bookmark icons, title, source and date texts, a floating
 * button, a web view and three frame containers. It also declares three bindable variables, an
 * article, a URL and a title. A concrete subclass implements their setters to push values into
 * those views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zennolor.arbohub.dailydigest.model.Article;

public abstract class ArticleDetailBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.support.design.widget.FloatingActionButton fab;
	@NonNull
	public final android.widget.FrameLayout frameLayoutTop;
	@NonNull
	public final android.widget.FrameLayout frameLayoutBottom;
	
	@NonNull
	public final android.support.v7.widget.AppCompatImageView imageShare;
	@NonNull
	public final android.support.v7.widget.AppCompatImageView imageBookmark;
	
	@NonNull
	public final android.support.v7.widget.AppCompatImageView imageThumbnail;
	
	@NonNull
	public final android.widget.TextView titleText;
	
	@NonNull
	public final android.widget.TextView sourceText;
	
	@NonNull
	public final android.widget.TextView dateText;
	
	@NonNull
	public final android.webkit.WebView webView;
	@NonNull
	public final android.widget.FrameLayout contentFrame;
	/**
	 * Holds the bound article for subclass binding code. It starts null and a caller may set it
	 * back to null, so readers must check for null before use.
	 */
	@Nullable
	protected Article article;
	@Nullable
	protected String url;
	@Nullable
	protected String title;
	
	/**
	 * Several parameters share a type: three frame layouts, three image views and three text
	 * views. A subclass that passes two of them in swapped order still compiles, but it fills the
	 * wrong public field.
	 */
	protected ArticleDetailBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.support.design.widget.FloatingActionButton fab
    , @NonNull final android.widget.FrameLayout frameLayoutTop
    , @NonNull final android.widget.FrameLayout frameLayoutBottom
    , @NonNull final android.support.v7.widget.AppCompatImageView imageShare
    , @NonNull final android.support.v7.widget.AppCompatImageView imageBookmark
    , @NonNull final android.support.v7.widget.AppCompatImageView imageThumbnail
    , @NonNull final android.widget.TextView titleText
    , @NonNull final android.widget.TextView sourceText
    , @NonNull final android.widget.TextView dateText
    , @NonNull final android.webkit.WebView webView
    , @NonNull final android.widget.FrameLayout contentFrame) {
		super(bindingComponent, root, localFieldCount);
		
		this.fab = fab;
		this.frameLayoutTop = frameLayoutTop;
		this.frameLayoutBottom = frameLayoutBottom;
		this.imageShare = imageShare;
		this.imageBookmark = imageBookmark;
		this.imageThumbnail = imageThumbnail;
		this.titleText = titleText;
		this.sourceText = sourceText;
		this.dateText = dateText;
		this.webView = webView;
		this.contentFrame = contentFrame;
	}
	
	
	public abstract void setArticle(@Nullable Article article);
	
	
	public abstract void setUrl(@Nullable String url);
	
	
	public abstract void setTitle(@Nullable String title);
	
	
}
