/*
 * Abstract base for series list item bindings. A subclass maps the layout, casts seventeen views
 * and hands them to the constructor. The constructor passes the component, root and local field
 * count to ViewDataBinding and keeps fourteen of the views in public final fields for callers to
 * fill.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for a series list item: a two-team block (flags, names, times, venue) and a block for a
 * series of several teams (title, dates, venue). The series icon and the two inner layouts are
 * accepted but not kept.
 */
public abstract class CricketMatchBindingBase extends ViewDataBinding {
    /**
     * Team flags of the two-team block.
     */
    public final ImageView ivFirstTeam;
    public final ImageView ivSecondTeam;
    public final RelativeLayout twoTeamsLayout;
    public final RelativeLayout otherTeamsLayout;
    public final RelativeLayout rootLayout;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextView tvFirstTeamName;
    public final TextView tvSecondTeamName;
    public final TextView tvVenue;
    /**
     * tvOtherEndTime, tvTitle, tvOtherStartTime and tvOtherVenue fill the several-team block;
     * tvEndTime through tvVenue fill the two-team block.
     */
    public final TextView tvOtherEndTime;
    public final TextView tvTitle;
    public final TextView tvOtherStartTime;
    public final TextView tvOtherVenue;

    /**
     * A subclass must pass its views in this parameter order. Two TextViews passed in swapped
     * order still compile but fill the wrong fields.
     */
    protected CricketMatchBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView ivFirstTeam
        , ImageView ivSecondTeam
        , AppCompatImageView ivSeriesIcon
        , LinearLayout llTeam2Layout
        , LinearLayout llTimeLayout
        , RelativeLayout twoTeamsLayout
        , RelativeLayout otherTeamsLayout
        , RelativeLayout rootLayout
        , TextView tvEndTime
        , TextView tvStartTime
        , TextView tvFirstTeamName
        , TextView tvSecondTeamName
        , TextView tvVenue
        , TextView tvOtherEndTime
        , TextView tvTitle
        , TextView tvOtherStartTime
        , TextView tvOtherVenue
    ) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.ivFirstTeam = ivFirstTeam;
        this.ivSecondTeam = ivSecondTeam;
        this.twoTeamsLayout = twoTeamsLayout;
        this.otherTeamsLayout = otherTeamsLayout;
        this.rootLayout = rootLayout;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvFirstTeamName = tvFirstTeamName;
        this.tvSecondTeamName = tvSecondTeamName;
        this.tvVenue = tvVenue;
        this.tvOtherEndTime = tvOtherEndTime;
        this.tvTitle = tvTitle;
        this.tvOtherStartTime = tvOtherStartTime;
        this.tvOtherVenue = tvOtherVenue;
    }
}
