/*
 * Base binding for a match detail layout with team names, scores, status texts and an innings
 * RecyclerView. Its constructor accepts these views from a subclass but forwards only the binding
 * component, root and local field count to ViewDataBinding, so it keeps no reference to any of
 * them.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MatchDetailBinding3 extends ViewDataBinding {
    protected MatchDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , AppCompatImageView trophyIcon
        , TextView dateText
        , TextView statusText
        , RelativeLayout scoreLayout
        , RelativeLayout footerLayout
        , RecyclerView inningsRecyclerview
        , TextView result
        , TextView summaryFooterText
        , TextView team1
        , TextView team1Score
        , TextView team2
        , TextView team2Score
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
