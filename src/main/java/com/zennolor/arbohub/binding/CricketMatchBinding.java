/*
 * Holds the views of a cricket match card as final public fields, and has protected slots for a
 * bound CricketModel and a result string. A subclass passes every view into the constructor in a
 * fixed order. The constructor keeps the card, two images used as team logos and the text views,
 * and holds no reference to the remaining layouts, icons or divider. setResult is abstract, so
 * each concrete binding decides how a new result reaches its views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.cricket.model.CricketModel;

public abstract class CricketMatchBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView firstTeamLogo;
    public final AppCompatImageView secondTeamLogo;
    public final TextView firstTeamName;
    public final TextView secondTeamName;
    public final TextView firstTeamScore;
    public final TextView secondTeamScore;
    public final TextView matchStatus;
    public final TextView matchDate;
    public final TextView matchVenue;
    public final TextView seriesName;
    public final TextView matchNumber;
    public final TextView matchTime;
    public final TextView winnerText;
    public final TextView tossInfo;
    public final TextView playerOfMatch;
    public final TextView summaryText;
    public final TextView footerText;
    /**
     * Written by the subclass's setResult implementation. This class itself never reads result or
     * cricketModel.
     */
    protected String result;
    protected CricketModel cricketModel;
    protected CricketMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , AppCompatImageView clockIcon
        , AppCompatImageView bookmarkIcon
        , AppCompatImageView shareIcon
        , TextView locationText
        , LinearLayout headerLayout
        , LinearLayout headerSpace
        , LinearLayout trophyLayout
        , LinearLayout dateLayout
        , LinearLayout progressLayout
        , RelativeLayout parentLayout
        , TextView firstTeamName
        , TextView secondTeamName
        , TextView firstTeamScore
        , TextView secondTeamScore
        , TextView matchStatus
        , TextView matchDate
        , TextView matchVenue
        , TextView midDivider
        , TextView seriesName
        , TextView matchNumber
        , TextView matchTime
        , TextView winnerText
        , TextView tossInfo
        , TextView playerOfMatch
        , TextView summaryText
        , TextView footerText
        , View watermellonDiv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // The logo fields come from the bookmarkIcon and shareIcon arguments, which are the third
        // and fourth views passed. The subclass's argument order therefore decides which images
        // act as logos.
        this.firstTeamLogo = bookmarkIcon;
        this.secondTeamLogo = shareIcon;
        this.firstTeamName = firstTeamName;
        this.secondTeamName = secondTeamName;
        this.firstTeamScore = firstTeamScore;
        this.secondTeamScore = secondTeamScore;
        this.matchStatus = matchStatus;
        this.matchDate = matchDate;
        this.matchVenue = matchVenue;
        this.seriesName = seriesName;
        this.matchNumber = matchNumber;
        this.matchTime = matchTime;
        this.winnerText = winnerText;
        this.tossInfo = tossInfo;
        this.playerOfMatch = playerOfMatch;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }
    /**
     * Abstract so each concrete binding decides how the result string is stored and reflected in
     * its views.
     */
    public abstract void setResult(String result);
}
