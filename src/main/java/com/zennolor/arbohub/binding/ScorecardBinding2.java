/*
 * Binds a scorecard model to a row of text views: the model's stats go into teamOneText and its
 * playerName into teamTwoText. setScorecard marks the model dirty and asks for a rebind.
 * executeBindings then reads both fields once, using nulls when no model is set, and writes them
 * to the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cricket.model.ScorecardModel;

public class ScorecardBinding2 extends AbstractScorecardBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_details, 3);
	}
	
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	// status bit flags
	private long dirtyFlags = -1;
	
	public ScorecardBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Four slots: 0 is the root, 3 is tv_details from the table, and 1 and 2 are filled from
		// binding tags in the layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	
	private ScorecardBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[1]
		);
		
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		teamOneText.setTag(null);
		teamTwoText.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
		
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		
		// The flags are copied and zeroed under the lock, so a setScorecard call during the view
		// writes sets a new bit and schedules another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String scorecardModelPlayerName = null;
		String scorecardModelStats = null;
		final ScorecardModel scorecardModel = this.scorecardModel;
		
		// Bit 1 is the model and bit 2 is invalidateAll. For example, a setScorecard before the
		// first pass gives 2 | 1 = 3, and 3 & 3 is nonzero, so both texts are refreshed.
		if((dirtyFlags & 3) != 0) {
			if(scorecardModel != null) {
				
				//read scorecardModel.playerName
				scorecardModelPlayerName = scorecardModel.playerName;
				
				//read scorecardModel.stats
				scorecardModelStats = scorecardModel.stats;
			}
		}
		// batch finished
		
		if((dirtyFlags & 3) != 0) {
			
			TextViewBindingAdapter.setText(this.teamOneText, scorecardModelStats);
			TextViewBindingAdapter.setText(this.teamTwoText, scorecardModelPlayerName);
		}
		// batch finished
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0)
				return true;
			
			return false;
			
		}
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// An id other than 21 returns false; a value of another type for id 21 fails the cast with
		// a ClassCastException.
		switch(variableId) {
			// 21 is the generated id of the bound model variable
			case 21:
				setScorecard((com.zennolor.arbohub.cricket.model.ScorecardModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}
	
	
	@Override
	public void setScorecard(@Nullable ScorecardModel scorecardModel) {
		this.scorecardModel = scorecardModel;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}
	
	
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
			
		}
		requestRebind();
	}
}
