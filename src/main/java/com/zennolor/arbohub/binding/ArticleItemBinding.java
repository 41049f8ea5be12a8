/*
 * Abstract data-binding base for an article list item. The constructor passes the component, root
 * and field count to ViewDataBinding and stores some of the views it receives as public final
 * fields. An Article and a Source are held in protected fields for subclasses to bind.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;

public abstract class ArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass assigns it, since this class never sets it; the same holds for source
   * below.
   */
  protected Article article;

  protected Source source;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvSource;

  protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivImage, AppCompatImageView ivIcon,
      AppCompatImageView ivDescription, LinearLayout llContent, LinearLayout llText,
      TextView tvDescription, TextView tvPublished) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivImage = ivDescription;
    this.layoutContent = llText;
    this.tvPublished = tvDescription;
    this.tvSource = tvPublished;
  }
}
