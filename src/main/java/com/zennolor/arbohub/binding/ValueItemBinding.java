/*
 * Finds a single value text view inside a LinearLayout root and hands it to
 * AbstractSingleTextBinding. No variables are bound, so the dirty flags only track whether a
 * binding pass is pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class ValueItemBinding extends AbstractSingleTextBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_value, 1);
	}
	
	// views
	@NonNull
	private final LinearLayout rootLayout;
	// status bit flags
	private long dirtyFlags = -1;
	
	public ValueItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Two slots: 0 is the root LinearLayout and 1 is tv_value from the id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private ValueItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[1]
		);
		
		rootLayout = (LinearLayout) bindings[0];
		// Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
		// the root view, so it can be looked up from the view later.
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
	
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
			
		}
		requestRebind();
	}
}
