/*
 * Declares the binding for a match detail screen. The constructor takes thirty-five views and
 * keeps twenty-four in public final fields, from the ad banner and app bar down to score, toss,
 * over and innings texts. Two abstract setters receive a MatchModel and a click listener, and the
 * protected fields match and clickListener are available for a concrete subclass to hold them and
 * push their values into the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.cricket.model.MatchModel;

public abstract class MatchDetailBinding extends ViewDataBinding {
    public final AdView adView;

    public final AppBarLayout appBarLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView favoriteIcon;
    public final LinearLayout infoLayout;
    public final TextView teamOneName;
    public final TextView teamTwoName;
    public final TextView scoreText;
    public final TextView venueText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView resultText;

    public final TextView tossText;
    public final TextView commentaryText;
    public final TextView oversText;
    public final TextView runRateText;
    public final TextView wicketsText;
    public final TextView playerNameText;
    public final TextView inningsText;
    public final TextView footerText;

    /**
     * Protected so a subclass implementing setMatch can keep the model it was given; nothing in
     * this class reads it.
     */
    protected MatchModel match;
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setMatch(MatchModel match);

    /**
     * Eleven of the thirty-five views are not kept: collapsingToolbar, titleTextView, the five
     * LinearLayouts other than scoreLayout, contentLayout, tlMatchType, separatorView and
     * vpMatchType, so the tabs and pager cannot be reached through this class.
     */
    protected MatchDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                 AdView adView
            , AppBarLayout appBarLayout
            , CollapsingToolbarLayout collapsingToolbar
            , TextView eventNameTextView
            , TextView matchSubtitleTextView
            , AppCompatImageView shareView
            , AppCompatImageView scoreCardImage
            , AppCompatImageView ivFavorite
            , TextView titleTextView
            , LinearLayout llToolbar
            , LinearLayout scoreLayout
            , LinearLayout llHeaderLayout
            , LinearLayout teamInfoLayout
            , LinearLayout teamStatusLayout
            , LinearLayout teamScoreLayout
            , RelativeLayout contentLayout
            , TabLayout tlMatchType
            , TextView teamOneTextView
            , TextView teamTwoTextView
            , TextView teamScoreTextView
            , TextView eventResultTextView
            , TextView eventTimeTextView
            , TextView eventTimingTextView
            , TextView eventDetailTextView
            , TextView eventMessageTextView
            , TextView tossTextView
            , TextView tvCommentary
            , TextView tvOvers
            , TextView tvRunRate
            , TextView tvWickets
            , TextView tvLastPlayedPlayerName
            , TextView tvInnings
            , TextView eventPlacetextView
            , View separatorView
            , ViewPager vpMatchType) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.appBarLayout = appBarLayout;
        // Fields take the parameter at the same position, not the same name; e.g. scoreCardImage
        // becomes backIcon and scoreLayout becomes infoLayout.
        this.titleText = eventNameTextView;
        this.subtitleText = matchSubtitleTextView;
        this.shareIcon = shareView;
        this.backIcon = scoreCardImage;
        this.favoriteIcon = ivFavorite;
        this.infoLayout = scoreLayout;
        this.teamOneName = teamOneTextView;
        this.teamTwoName = teamTwoTextView;
        this.scoreText = teamScoreTextView;
        // The five event text views map in order: eventResultTextView to venueText,
        // eventTimeTextView to dateText, eventTimingTextView to timeText, eventDetailTextView to
        // statusText, then eventMessageTextView to resultText.
        this.venueText = eventResultTextView;
        this.dateText = eventTimeTextView;
        this.timeText = eventTimingTextView;
        this.statusText = eventDetailTextView;
        this.resultText = eventMessageTextView;
        this.tossText = tossTextView;
        this.commentaryText = tvCommentary;
        this.oversText = tvOvers;
        this.runRateText = tvRunRate;
        this.wicketsText = tvWickets;
        this.playerNameText = tvLastPlayedPlayerName;
        this.inningsText = tvInnings;
        // eventPlacetextView, the last text view before separatorView, is stored as footerText.
        this.footerText = eventPlacetextView;
    }
}
