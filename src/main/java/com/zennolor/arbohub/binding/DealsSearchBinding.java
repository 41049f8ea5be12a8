/*
 * Finds the views of a deals search screen and passes them to AbstractSearchBinding. These are a
 * shimmer placeholder, a search card with icon and text field, the deals list, a load-more row, a
 * filter button and an empty-results panel. No variables are bound, so the dirty flags only track
 * whether the binding pass after construction or invalidateAll has run.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class DealsSearchBinding extends AbstractSearchBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.shimmer_view_container, 2);
		sViewsWithIds.put(R.id.cv_search, 3);
		sViewsWithIds.put(R.id.iv_search, 4);
		sViewsWithIds.put(R.id.et_search_deals, 5);
		sViewsWithIds.put(R.id.rv_deals, 6);
		sViewsWithIds.put(R.id.rl_load_more, 7);
		sViewsWithIds.put(R.id.fab_filter, 8);
		sViewsWithIds.put(R.id.rl_no_items, 9);
		sViewsWithIds.put(R.id.iv_no_results_image, 10);
	}
	
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final LinearLayout contentLayout4;
	// status bit flags
	private long dirtyFlags = -1;
	
	public DealsSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// There are eleven slots. Slot 0 is the root and slots 2 to 10 are the listed views. Slot
		// 1 is the inner LinearLayout; the id table leaves it free, so mapBindings fills it from
		// its binding tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	
	private DealsSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		// Arguments follow the superclass parameter order rather than slot order: slot 3, the
		// search card, comes first and slot 2, the shimmer, comes last.
		super(bindingComponent, root, 0
				, (android.support.v7.widget.CardView) bindings[3]
				, (android.widget.EditText) bindings[5]
				, (android.support.design.widget.FloatingActionButton) bindings[8]
				, (android.widget.ImageView) bindings[10]
				, (android.widget.ImageView) bindings[4]
				, (android.widget.RelativeLayout) bindings[7]
				, (android.widget.RelativeLayout) bindings[9]
				, (android.support.v7.widget.RecyclerView) bindings[6]
				, (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
		);
		
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		contentLayout4 = (LinearLayout) bindings[1];
		contentLayout4.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
		
	}
	
	@Override
	protected void executeBindings() {
		
		synchronized(this) {
			// With nothing to bind, a pass only clears the flags, after which hasPendingBindings
			// returns false.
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
			dirtyFlags = 2;
			
		}
		requestRebind();
	}
}
