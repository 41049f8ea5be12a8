/*
 * Binds a cricket list screen: a RelativeLayout root holding a RecyclerView, a progress layout and
 * an empty-state text view, which are passed to RecyclerBinding2. mapBindings fills a four-slot
 * array from the root, and the private constructor casts the slots, untags the root and registers
 * the binding on it. No variables are bound, so the dirty flag exists only to drive
 * hasPendingBindings between invalidateAll and executeBindings.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CricketUpcomingBinding extends RecyclerBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root; slots 1 to 3 are the list, the progress layout and the empty-state
		// text view.
		sViewsWithIds.put(R.id.rv_cricket_upcoming, 1);
		sViewsWithIds.put(R.id.rl_progress_layout, 2);
		sViewsWithIds.put(R.id.tv_no_matches, 3);
	}

	private long mDirtyFlags;
	private final RelativeLayout rootLayout3;

	public CricketUpcomingBinding(DataBindingComponent bindingComponent, View root) {
		// A length of 4 covers slots 0 through 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    boolean variableSet = true;
	    return variableSet;
	}

	public void invalidateAll() {
		// Setting the flag makes hasPendingBindings true until the requested rebind runs
		// executeBindings.
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private CricketUpcomingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent takes the progress layout (slot 2) first and the list (slot 1) second, so
		// these casts follow the parent's parameter order.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
		mDirtyFlags = -1;
		// The root is the only view here located by tag rather than by id, so it is the only one
		// untagged.
		rootLayout3 = (RelativeLayout) bindings[0];
		rootLayout3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
