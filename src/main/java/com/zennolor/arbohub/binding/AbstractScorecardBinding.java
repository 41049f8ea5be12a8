/*
 * Declares the data-binding base for a two-team score row. It exposes both team TextViews, a
 * protected ScorecardModel slot and an abstract setScorecard for concrete bindings to implement.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.cricket.model.ScorecardModel;

public abstract class AbstractScorecardBinding extends ViewDataBinding {
    public final TextView teamOneText;
    public final TextView teamTwoText;
    protected ScorecardModel scorecardModel;
    public abstract void setScorecard(ScorecardModel scorecardModel);

    /**
     * Only the first and third TextViews become fields; the middle scoreText argument is not
     * stored.
     */
    protected AbstractScorecardBinding(Object component, View root, int fieldCount, TextView teamOneText, TextView scoreText, TextView teamTwoText) {
        super(component, root, fieldCount);
        this.teamOneText = teamOneText;
        this.teamTwoText = teamTwoText;
    }
}
