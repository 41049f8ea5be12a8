/*
 * Abstract binding base that exposes three score and status text views and a divider as public
 * final fields, and has a protected field for the ScorecardModel that subclasses bind from.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.cricket.model.ScorecardModel;

public abstract class ScorecardBinding extends ViewDataBinding {

    /**
     * Starts as null until a subclass assigns a model.
     */
    protected ScorecardModel scorecard;

    public final TextView teamOneScore;
    public final TextView teamTwoScore;
    public final TextView statusText;
    public final View divider;


    protected ScorecardBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                TextView teamOneScore,
                                TextView teamTwoScore,
                                TextView statusText,
                                View divider) {

        super(bindingComponent, root, localFieldCount);

        this.teamOneScore = teamOneScore;
        this.teamTwoScore = teamTwoScore;
        this.statusText = statusText;
        this.divider = divider;
    }
}
