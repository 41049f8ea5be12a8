/*
 * Binds one scorecard row by copying a ScorecardModel's dismissal, player name and stats into
 * three TextViews. setVariable routes id 21 to setScorecard, which stores the model, sets dirty
 * bit 0x1, notifies observers and schedules a rebind; invalidateAll sets 0x2 instead.
 * executeBindings snapshots and clears the flags under the lock. When either bit is set, it reads
 * the model, if there is one, and writes the three strings.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cricket.model.ScorecardModel;

public class ScorecardRowBinding extends ScorecardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is found by id. Slot 0 is the root and slots 1 to 3 are tagged text views,
     * which gives the 5 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.watermellon_div, 4);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ScorecardRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScorecardRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (View) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views had layout tags only so that mapBindings could find them; the tags are
        // cleared once the fields are set.
        this.teamOneScore.setTag(null);
        this.teamTwoScore.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the scorecard unchanged.
        if (21 == variableId) {
            setScorecard((ScorecardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setScorecard call made during this pass
            // marks a new bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennolor.arbohub.cricket.model.ScorecardModel scorecard = this.scorecard;
        java.lang.String scorecardStats = null;
        java.lang.String scorecardDismissal = null;
        java.lang.String scorecardPlayerName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model all three strings stay null, so setText receives null for each
            // view.
            if (scorecard != null) {
                scorecardStats = scorecard.stats;
                scorecardDismissal = scorecard.dismissal;
                scorecardPlayerName = scorecard.playerName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The dismissal goes to teamOneScore, the player name to teamTwoScore and the stats to
            // statusText. For example, a model with playerName "A" shows "A" in teamTwoScore.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamOneScore, scorecardDismissal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamTwoScore, scorecardPlayerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, scorecardStats);
        }
    }

    /**
     * Can be called directly or through setVariable(21, ...). The view update happens in the
     * scheduled rebind, not inside this call.
     */
    public void setScorecard(ScorecardModel Scorecard) {
        this.scorecard = Scorecard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 is the same id that setVariable matches.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
