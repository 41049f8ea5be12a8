/*
 * Finds the views of a product list row and hands them, with the root, to AbstractTextRowBinding.
 * The row is an item layout with product name, tag and category texts. No variables are bound, so
 * the dirty flags only record whether a binding pass is pending after construction or
 * invalidateAll.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class ProductItemBinding2 extends AbstractTextRowBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps layout ids to slots: slot 0 is the root RelativeLayout and slots 1 to 4 are these
		// views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_item_layout, 1);
		sViewsWithIds.put(R.id.tv_prod_name, 2);
		sViewsWithIds.put(R.id.tv_in_tag, 3);
		sViewsWithIds.put(R.id.tv_prod_cat, 4);
	}
	
	// status bit flags
	private long dirtyFlags = -1;
	
	public ProductItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	
	private ProductItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		// Slot 0 goes up as the root layout, so the rootLayout cleared below is the superclass
		// field, not one declared here.
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.RelativeLayout) bindings[0]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[2]
		);
		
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
	
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	/**
	 * Sets one bit that executeBindings clears, so hasPendingBindings is true only in between.
	 */
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
			
		}
		requestRebind();
	}
}
