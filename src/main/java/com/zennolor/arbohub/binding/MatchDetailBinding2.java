/*
 * Fills the match detail header from a MatchModel: team names, flags, venue, each team's score and
 * overs for two innings, and toss markers. setMatch and setClickListener store a value, set a
 * dirty bit and request a rebind. executeBindings then snapshots and clears the flags under a
 * lock, derives every text and visibility from the match, and writes them to the views only when
 * the match bits are set. Bit 1 comes from a model field change, bit 4 from setMatch, bit 8 from
 * setClickListener and bit 16 from invalidateAll.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.model.MatchModel;

/**
 * The view fields, plus the match and clickListener fields, live in MatchDetailBinding; this class
 * supplies the dirty tracking and the binding pass that fills them.
 */
public class MatchDetailBinding2 extends MatchDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ids without a binding tag the slots 21 to 36; slots 0 to 20 are filled by
     * mapBindings from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.tv_header, 22);
        sViewsWithIds.put(R.id.ad_view, 23);
        sViewsWithIds.put(R.id.app_bar_layout, 24);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 25);
        sViewsWithIds.put(R.id.rl_header, 26);
        sViewsWithIds.put(R.id.view_line, 27);
        sViewsWithIds.put(R.id.ll_team_one_info_layout, 28);
        sViewsWithIds.put(R.id.ll_team_info_layout, 29);
        sViewsWithIds.put(R.id.ll_first_team_score_layout, 30);
        sViewsWithIds.put(R.id.label_vs, 31);
        sViewsWithIds.put(R.id.ll_team_second_info_layout, 32);
        sViewsWithIds.put(R.id.ll_second_team_score_layout, 33);
        sViewsWithIds.put(R.id.tv_result, 34);
        sViewsWithIds.put(R.id.tabs, 35);
        sViewsWithIds.put(R.id.viewpager, 36);
    }

    /**
     * These two team layouts are not passed to the superclass, so they are held here for
     * executeBindings to show or hide for Test matches.
     */
    private final LinearLayout mLayoutTeamOne;
    private final LinearLayout mLayoutTeamTwo;
    private long mDirtyFlags;

    public MatchDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // 37 sizes the array to reach the highest slot, 36.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 8 so the next pass reattaches the listener; property id 2 is the same id that
     * setVariable routes here.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets bit 4, which makes the next pass recompute every derived text and visibility; property
     * id 69 is the same id that setVariable routes here.
     */
    @Override
    public void setMatch(MatchModel match) {
        this.match = match;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed inside the lock, so a setter called during this pass
        // keeps its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so the whole pass uses one consistent match and
        // listener.
        MatchModel match = this.match;
        View.OnClickListener clickListener = this.clickListener;
        // Unlike the other match values, this one is declared before the branch and stays null
        // when the match is null.
        String team_b_p_overs = null;
        // 0x14: match set or everything invalidated; 0x18: click listener set or everything invalidated
        long matchDirty = dirtyFlags & 0x14L;
        String teamAFlag = null;
        int teamAFirstScoreVisibility;
        String teamAFirstOversText;
        int teamAFirstOversVisibility;
        int teamASecondOversVisibility;
        String teamBSecondScoreText;
        String teamAFirstScoreText;
        String teamBFirstScoreText;
        int teamBSecondOversVisibility;
        String teamBFirstOversText;
        int teamBSecondScoreVisibility;
        String team_b;
        String team_b_flag;
        String venue;
        String related_name;
        int tossTeamBVisibility;
        String teamBSecondOversText;
        int teamBFirstScoreVisibility;
        String team_a;
        int teamBFirstOversVisibility;
        String teamASecondScoreText;
        int testOnlyVisibility;
        String teamASecondOversText;
        int tossTeamAVisibility;
        int teamASecondScoreVisibility;
        // Bits 4 or 16 rebuild every derived value from the match; bits 1 or 8 alone skip this
        // block.
        if (matchDirty != 0L) {
            int team_a_s_wickets;
            int team_b_s_wickets;
            int team_a_p_score;
            String team_b_s_overs;
            String team_a_p_overs;
            String team_a_s_overs;
            int team_b_p_wickets;
            int team_a_p_wickets;
            String team_a_flag;
            int team_b_s_score;
            int team_a_s_score;
            int team_b_p_score;
            String toss;
            String format;
            // A null match leaves every string null and every count 0, so each score shows as 0/0
            // and stays visible.
            if (match != null) {
                team_b_p_overs = match.team_b_p_overs;
                team_a_s_wickets = match.getTeam_a_s_wickets();
                team_b_s_wickets = match.getTeam_b_s_wickets();
                team_a_p_score = match.getTeam_a_p_score();
                team_b_s_overs = match.team_b_s_overs;
                team_b_p_score = match.getTeam_b_p_score();
                team_a_p_overs = match.team_a_p_overs;
                team_b_s_score = match.getTeam_b_s_score();
                venue = match.venue;
                team_a_s_overs = match.team_a_s_overs;
                team_a = match.team_a;
                team_b_p_wickets = match.getTeam_b_p_wickets();
                team_a_p_wickets = match.getTeam_a_p_wickets();
                related_name = match.related_name;
                team_a_flag = match.team_a_flag;
                team_a_s_score = match.getTeam_a_s_score();
                toss = match.toss;
                format = match.format;
                team_b = match.team_b;
                team_b_flag = match.team_b_flag;
            } else {
                team_a_s_overs = null;
                toss = null;
                team_a_p_overs = null;
                team_b_s_overs = null;
                team_a = null;
                team_b_flag = null;
                venue = null;
                related_name = null;
                team_a_flag = null;
                team_b = null;
                format = null;
                team_b_p_score = 0;
                team_b_s_score = 0;
                team_a_s_score = 0;
                team_b_p_wickets = 0;
                team_a_s_wickets = 0;
                team_b_s_wickets = 0;
                team_a_p_score = 0;
                team_a_p_wickets = 0;
            }
            boolean teamBFirstOversEmpty;
            // Only an empty string hides the overs view; a null value counts as not empty and
            // leaves the view visible.
            if (team_b_p_overs != null) {
                teamBFirstOversEmpty = team_b_p_overs.equalsIgnoreCase("");
            } else {
                teamBFirstOversEmpty = false;
            }
            if (matchDirty != 0L) {
                dirtyFlags |= teamBFirstOversEmpty ? 1048576L : 524288L;
            }
            String teamBFirstOversValue = String.valueOf(team_b_p_overs);
            String teamASecondWicketsValue = String.valueOf(team_a_s_wickets);
            String teamBSecondWicketsValue = String.valueOf(team_b_s_wickets);
            String teamAFirstScoreValue = String.valueOf(team_a_p_score);
            // A score of -1 hides the matching score view, while 0 is still shown.
            boolean teamAFirstScoreMissing = team_a_p_score == -1;
            String teamBSecondOversValue = String.valueOf(team_b_s_overs);
            String teamBFirstScoreValue = String.valueOf(team_b_p_score);
            boolean teamBFirstScoreMissing = team_b_p_score == -1;
            String teamAFirstOversValue = String.valueOf(team_a_p_overs);
            boolean teamBSecondScoreMissing = team_b_s_score == -1;
            String teamBSecondScoreValue = String.valueOf(team_b_s_score);
            String teamASecondOversValue = String.valueOf(team_a_s_overs);
            String teamBFirstWicketsValue = String.valueOf(team_b_p_wickets);
            String teamAFirstWicketsValue = String.valueOf(team_a_p_wickets);
            String teamASecondScoreValue = String.valueOf(team_a_s_score);
            boolean teamASecondScoreMissing = team_a_s_score == -1;
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamAFirstScoreMissing ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamBFirstScoreMissing ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamBSecondScoreMissing ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamASecondScoreMissing ? 262144L : 131072L;
            }
            boolean teamBSecondOversEmpty;
            if (team_b_s_overs != null) {
                teamBSecondOversEmpty = team_b_s_overs.equalsIgnoreCase("");
            } else {
                teamBSecondOversEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamBSecondOversEmpty ? 16777216L : 8388608L;
            }
            boolean teamAFirstOversEmpty;
            if (team_a_p_overs != null) {
                teamAFirstOversEmpty = team_a_p_overs.equalsIgnoreCase("");
            } else {
                teamAFirstOversEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamAFirstOversEmpty ? 1024L : 512L;
            }
            boolean teamASecondOversEmpty;
            if (team_a_s_overs != null) {
                teamASecondOversEmpty = team_a_s_overs.equalsIgnoreCase("");
            } else {
                teamASecondOversEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= teamASecondOversEmpty ? 65536L : 32768L;
            }
            boolean tossWonByTeamA;
            boolean tossWonByTeamB;
            // The toss is compared case-insensitively with each team name, so a toss of india
            // marks the team India. A null toss marks neither team.
            if (toss != null) {
                tossWonByTeamA = toss.equalsIgnoreCase(team_a);
                tossWonByTeamB = toss.equalsIgnoreCase(team_b);
            } else {
                tossWonByTeamB = false;
                tossWonByTeamA = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= tossWonByTeamA ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= tossWonByTeamB ? 256L : 128L;
            }
            // Only a format equal to test in any letter case counts as a Test match. A null or any
            // other format hides both team layouts.
            boolean isTest = format != null ? format.equalsIgnoreCase("test") : false;
            // The visibilities are View.VISIBLE (0) and View.GONE (8).
            teamBFirstOversVisibility = teamBFirstOversEmpty ? 8 : 0;
            // Overs text is the raw value followed by Overs, so 19.4 becomes 19.4 Overs.
            teamBFirstOversText = teamBFirstOversValue + " Overs";
            String teamAFirstRuns = teamAFirstScoreValue + "/";
            teamAFirstScoreVisibility = teamAFirstScoreMissing ? 8 : 0;
            teamBSecondOversText = teamBSecondOversValue + " Overs";
            String teamBFirstRuns = teamBFirstScoreValue + "/";
            teamBFirstScoreVisibility = teamBFirstScoreMissing ? 8 : 0;
            teamAFirstOversText = teamAFirstOversValue + " Overs";
            teamBSecondScoreVisibility = teamBSecondScoreMissing ? 8 : 0;
            String teamBSecondRuns = teamBSecondScoreValue + "/";
            teamASecondOversText = teamASecondOversValue + " Overs";
            String teamASecondRuns = teamASecondScoreValue + "/";
            teamASecondScoreVisibility = teamASecondScoreMissing ? 8 : 0;
            teamBSecondOversVisibility = teamBSecondOversEmpty ? 8 : 0;
            teamAFirstOversVisibility = teamAFirstOversEmpty ? 8 : 0;
            teamASecondOversVisibility = teamASecondOversEmpty ? 8 : 0;
            // Toss markers work the opposite way from the score views: a marker is visible only
            // when its team won the toss.
            tossTeamAVisibility = tossWonByTeamA ? 0 : 8;
            boolean notTest = !isTest;
            dirtyFlags = (dirtyFlags & 0x14L) != 0L ? dirtyFlags | (notTest ? 64L : 32L) : dirtyFlags;
            tossTeamBVisibility = tossWonByTeamB ? 0 : 8;
            // Each score text is runs, a slash and wickets, so 212 runs for 8 wickets reads 212/8.
            teamAFirstScoreText = teamAFirstRuns + teamAFirstWicketsValue;
            teamBFirstScoreText = teamBFirstRuns + teamBFirstWicketsValue;
            teamBSecondScoreText = teamBSecondRuns + teamBSecondWicketsValue;
            teamASecondScoreText = teamASecondRuns + teamASecondWicketsValue;
            testOnlyVisibility = notTest ? 8 : 0;
            teamAFlag = team_a_flag;
        } else {
            // These defaults only satisfy definite assignment. The view block below is gated by
            // the same match mask, so they never reach a view.
            team_b_flag = null;
            venue = null;
            teamAFirstScoreText = null;
            teamASecondOversText = null;
            teamASecondScoreText = null;
            teamAFirstOversText = null;
            team_a = null;
            team_b = null;
            related_name = null;
            teamBFirstOversText = null;
            teamBFirstScoreText = null;
            teamBSecondOversText = null;
            teamBSecondScoreText = null;
            testOnlyVisibility = 0;
            teamASecondOversVisibility = 0;
            teamAFirstOversVisibility = 0;
            teamASecondScoreVisibility = 0;
            teamAFirstScoreVisibility = 0;
            tossTeamAVisibility = 0;
            teamBFirstOversVisibility = 0;
            teamBFirstScoreVisibility = 0;
            teamBSecondOversVisibility = 0;
            teamBSecondScoreVisibility = 0;
            tossTeamBVisibility = 0;
        }
        // Bits 8 or 16 attach the current listener to both title views, passing a null listener
        // straight through.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // Team A's flag goes to backIcon and team B's flag goes to favoriteIcon, both through
            // ViewUtils.loadImage.
            ViewUtils.loadImage(this.backIcon, teamAFlag);
            ViewUtils.loadImage(this.favoriteIcon, team_b_flag);
            // Both team layouts share the Test-only visibility.
            this.mLayoutTeamOne.setVisibility(testOnlyVisibility);
            this.mLayoutTeamTwo.setVisibility(testOnlyVisibility);
            // The venue goes to teamTwoName. Team A's first innings fills scoreText with its overs
            // and venueText with its score, and its second innings fills dateText and timeText.
            TextViewBindingAdapter.setText(this.teamTwoName, venue);
            TextViewBindingAdapter.setText(this.scoreText, teamAFirstOversText);
            this.scoreText.setVisibility(teamAFirstOversVisibility);
            TextViewBindingAdapter.setText(this.venueText, teamAFirstScoreText);
            this.venueText.setVisibility(teamAFirstScoreVisibility);
            TextViewBindingAdapter.setText(this.dateText, teamASecondOversText);
            this.dateText.setVisibility(teamASecondOversVisibility);
            TextViewBindingAdapter.setText(this.timeText, teamASecondScoreText);
            this.timeText.setVisibility(teamASecondScoreVisibility);
            // statusText and footerText are the toss markers for team A and team B; tossText,
            // commentaryText and oversText receive team_a, team_b and related_name.
            this.statusText.setVisibility(tossTeamAVisibility);
            TextViewBindingAdapter.setText(this.tossText, team_a);
            TextViewBindingAdapter.setText(this.commentaryText, team_b);
            TextViewBindingAdapter.setText(this.oversText, related_name);
            // Team B's first innings fills runRateText and wicketsText, and its second fills
            // playerNameText and inningsText, each text paired with its own visibility.
            TextViewBindingAdapter.setText(this.runRateText, teamBFirstOversText);
            this.runRateText.setVisibility(teamBFirstOversVisibility);
            TextViewBindingAdapter.setText(this.wicketsText, teamBFirstScoreText);
            this.wicketsText.setVisibility(teamBFirstScoreVisibility);
            TextViewBindingAdapter.setText(this.playerNameText, teamBSecondOversText);
            this.playerNameText.setVisibility(teamBSecondOversVisibility);
            TextViewBindingAdapter.setText(this.inningsText, teamBSecondScoreText);
            this.inningsText.setVisibility(teamBSecondScoreVisibility);
            this.footerText.setVisibility(tossTeamBVisibility);
        }
    }

    /**
     * Returns true while any bit is set, including bit 1 from a model field change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes variable ids 2 and 69 to their setters and returns false for any other id; a non-null
     * value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setMatch((MatchModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is inside both masks, so the next pass rewrites the listener and every view
            // derived from the match.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Only observed field 0 is handled, matching the count of 1 that the constructor gives the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeModel((CricketModel)object, fieldId);
    }

    private boolean onChangeModel(final CricketModel match, final int fieldId) {
        // Field id 0 sets bit 1 and returns true so that a rebind follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private MatchDetailBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 1 as the observed field count and casts each array slot to the view type at that
        // position in the superclass constructor.
        super(bindingComponent, view, 1, (AdView)array[23], (AppBarLayout)array[24], (CollapsingToolbarLayout)array[25], (TextView)array[19], (TextView)array[20], (AppCompatImageView)array[21], (AppCompatImageView)array[3], (AppCompatImageView)array[13], (TextView)array[31], (LinearLayout)array[30], (LinearLayout)array[0], (LinearLayout)array[33], (LinearLayout)array[29], (LinearLayout)array[28], (LinearLayout)array[32], (RelativeLayout)array[26], (TabLayout)array[35], (TextView)array[22], (TextView)array[2], (TextView)array[7], (TextView)array[6], (TextView)array[10], (TextView)array[9], (TextView)array[5], (TextView)array[34], (TextView)array[4], (TextView)array[12], (TextView)array[1], (TextView)array[15], (TextView)array[14], (TextView)array[18], (TextView)array[17], (TextView)array[11], (View)array[27], (ViewPager)array[36]);
        // The -1 flags last only briefly: invalidateAll at the end replaces them with 16.
        this.mDirtyFlags = -1L;
        // Clearing the tags of the views that executeBindings writes removes the markers that
        // mapBindings used to find them.
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.backIcon.setTag((Object)null);
        this.favoriteIcon.setTag((Object)null);
        this.infoLayout.setTag((Object)null);
        (this.mLayoutTeamOne = (LinearLayout)array[16]).setTag((Object)null);
        (this.mLayoutTeamTwo = (LinearLayout)array[8]).setTag((Object)null);
        this.teamTwoName.setTag((Object)null);
        this.scoreText.setTag((Object)null);
        this.venueText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.tossText.setTag((Object)null);
        this.commentaryText.setTag((Object)null);
        this.oversText.setTag((Object)null);
        this.runRateText.setTag((Object)null);
        this.wicketsText.setTag((Object)null);
        this.playerNameText.setTag((Object)null);
        this.inningsText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        // setRootTag ties the root view back to this binding, and invalidateAll schedules the
        // first full pass.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
