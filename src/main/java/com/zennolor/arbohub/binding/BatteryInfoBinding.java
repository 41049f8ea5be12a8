/*
 * Concrete data binding for a battery info layout with no bound variables. It finds the battery
 * icon, the progress bar and three value text views and hands them to AbstractLoadingBinding,
 * which leaves callers to fill them. The dirty flags only record whether a binding pass is still
 * pending after construction or invalidateAll.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zennolor.arbohub.R;

public class BatteryInfoBinding extends AbstractLoadingBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps layout ids to slots for mapBindings: slot 0 is the root FrameLayout and slots 1 to
		// 5 are these views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_battery_icon, 1);
		sViewsWithIds.put(R.id.progressBar, 2);
		sViewsWithIds.put(R.id.tv_capacity_value, 3);
		sViewsWithIds.put(R.id.tv_used_value, 4);
		sViewsWithIds.put(R.id.tv_available_value, 5);
	}
	
	// views
	@NonNull
	private final FrameLayout rootLayout;
	// status bit flags
	private long dirtyFlags = -1;
	
	public BatteryInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	
	private BatteryInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order, so slot 5 is passed
		// before slots 3 and 4.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ProgressBar) bindings[2]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
		);
		
		rootLayout = (FrameLayout) bindings[0];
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
	 * No observable fields are registered, so a field change never triggers a rebind.
	 */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	/**
	 * Sets one nonzero bit, which executeBindings clears, so hasPendingBindings is true only in
	 * between.
	 */
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
			
		}
		requestRebind();
	}
}
