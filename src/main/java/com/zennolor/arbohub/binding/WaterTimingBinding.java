/*
 * Finds the views of a water timing screen and passes them to AbstractRecyclerCardBinding. These
 * are a toolbar, a location card with text and icon, a timing list and an empty-results panel with
 * image and text. No variables are bound, so the dirty flags only show whether a binding pass is
 * pending after construction or invalidateAll.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class WaterTimingBinding extends AbstractRecyclerCardBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.cv_location, 2);
		sViewsWithIds.put(R.id.rl_location, 3);
		sViewsWithIds.put(R.id.tv_location, 4);
		sViewsWithIds.put(R.id.iv_location, 5);
		sViewsWithIds.put(R.id.rv_water_timing, 6);
		sViewsWithIds.put(R.id.rl_no_items, 7);
		sViewsWithIds.put(R.id.iv_no_results_image, 8);
		sViewsWithIds.put(R.id.tv_no_results_text, 9);
	}
	
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	// status bit flags
	private long dirtyFlags = -1;
	
	public WaterTimingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Ten slots: 0 is the root RelativeLayout and 1 to 9 come from the table above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	
	private WaterTimingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		// The toolbar is passed as a plain View. Arguments follow the superclass order rather than
		// slot order, so the location card (slot 2) goes first.
		super(bindingComponent, root, 0
				, (android.support.v7.widget.CardView) bindings[2]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.RelativeLayout) bindings[3]
				, (android.widget.RelativeLayout) bindings[7]
				, (android.support.v7.widget.RecyclerView) bindings[6]
				, (android.view.View) bindings[1]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[9]
		);
		
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
		
	}
	
	@Override
	protected void executeBindings() {
		
		synchronized(this) {
			// With nothing to bind, a pass only clears the flags, so hasPendingBindings turns
			// false.
			dirtyFlags = 0;
		}
	}
	
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0)
				return true;
			
			return false;
			
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    boolean variableSet = true;
	    return variableSet;
	}
	
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value counts as pending, since executeBindings checks no bit.
			dirtyFlags = 2;
			
		}
		requestRebind();
	}
}
