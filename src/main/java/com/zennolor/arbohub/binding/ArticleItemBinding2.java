/*
 * Exposes views of an article card as final public fields that a subclass fills once through this
 * constructor. It also has protected Source and Article fields for bound data. Each field takes
 * the constructor argument named on its line, so the argument order a subclass uses decides which
 * view lands in which field.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;

public abstract class ArticleItemBinding2 extends ViewDataBinding {
    public final AppCompatImageView bookmarkIcon;
    public final LinearLayout conditionsLayout;
    public final TextView startDateText;
    public final TextView endDateText;
    /**
     * Protected so a subclass can keep the current Source and Article between rebinds; this class
     * assigns neither.
     */
    protected Source source;
    protected Article article;
    public final TextView titleText;
    protected ArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardView
        , TextView dealTitle
        , ImageView sourceLogo
        , AppCompatImageView bookmarkIcon
        , AppCompatImageView sourceIcon
        , LinearLayout conditionsDataLayout
        , LinearLayout conditionsLayout
        , TextView endDateText
        , TextView keyPointsText
    ) {
        // ViewDataBinding's constructor must run before any field is set; the final fields are
        // then each assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkIcon = sourceIcon;
        this.conditionsLayout = conditionsLayout;
        this.startDateText = endDateText;
        this.endDateText = keyPointsText;
        this.titleText = dealTitle;
    }
}
