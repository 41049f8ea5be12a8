/*
 * Finds the views of a list screen and passes them to AbstractImageListBinding. These are a header
 * with an image and two texts, a refresh icon and progress bar, a recycler view and a footer text.
 * No variables are bound, so the dirty flags only show whether a binding pass is pending after
 * construction or invalidateAll.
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

public class GameloftListBinding extends AbstractImageListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_header, 1);
		sViewsWithIds.put(R.id.iv_header, 2);
		sViewsWithIds.put(R.id.tv_header, 3);
		sViewsWithIds.put(R.id.tv_header2, 4);
		sViewsWithIds.put(R.id.refresh_progressbar, 5);
		sViewsWithIds.put(R.id.iv_refresh, 6);
		sViewsWithIds.put(R.id.rv_gameloft, 7);
		sViewsWithIds.put(R.id.tv_footer, 8);
	}
	
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	// status bit flags
	private long dirtyFlags = -1;
	
	public GameloftListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Nine slots: 0 is the root RelativeLayout and 1 to 8 come from the id table above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	
	private GameloftListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: the header image (slot
		// 2) comes first and the header layout (slot 1) comes fourth.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[2]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.ProgressBar) bindings[5]
				, (android.widget.RelativeLayout) bindings[1]
				, (android.support.v7.widget.RecyclerView) bindings[7]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
		);
		
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
		
	}
	
	@Override
	protected void executeBindings() {
		
		synchronized(this) {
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
	
	/**
	 * No observable fields are registered, so field changes never trigger a rebind.
	 */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	/**
	 * Any nonzero value counts as pending, because executeBindings tests no bit before clearing.
	 */
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
			
		}
		requestRebind();
	}
}
