/*
 * Concrete binding for the ad-and-shimmer layout. The public constructor has mapBindings collect
 * the layout's views into a seven-slot array, and the private constructor hands them to
 * AdShimmerBaseBinding by slot, clears binding tags, registers the root and marks itself dirty.
 * The layout declares no variables and observes no fields, so binding work is only tracking one
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

public class AdShimmerBinding extends AdShimmerBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final RelativeLayout rootLayout;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.iv_back, 2);
		AdShimmerBinding.sViewsWithIds.put(R.id.tv_header, 3);
		AdShimmerBinding.sViewsWithIds.put(R.id.tabs, 4);
		AdShimmerBinding.sViewsWithIds.put(R.id.viewpager, 5);
		AdShimmerBinding.sViewsWithIds.put(R.id.ad_view, 6);
	}

	public AdShimmerBinding(final DataBindingComponent bindingComponent, final View root) {
		// 7 is the slot count: the root, the shimmer layout and the five ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, AdShimmerBinding.sIncludes, AdShimmerBinding.sViewsWithIds));
	}

	private AdShimmerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
		// Slots are cast to the base constructor's parameter types, so a layout edit that changes
		// a view's type makes these casts throw ClassCastException at inflation.
		super(bindingComponent, root, 0, (AdView)array[6], (ImageView)array[2], (ShimmerFrameLayout)array[1], (TabLayout)array[4], (TextView)array[3], (ViewPager)array[5]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (RelativeLayout)array[0];
		// Clears the binding tags that mapBindings used to find the root and the shimmer layout.
		this.rootLayout.setTag((Object)null);
		this.shimmerLayout.setTag((Object)null);
		// Links this binding to the root view so DataBindingUtil.getBinding(root) can return it.
		setRootTag(root);
		// After this call the flag is 1, so hasPendingBindings stays true until the first binding
		// pass.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No view is written here; the pass only marks the state clean.
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    // The layout has no variables, yet every id is reported as accepted.
	    boolean variableSet = true;
	    return variableSet;
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// The base was given 0 local fields, so no observed change can trigger a rebind.
		return false;
	}

	// Flags every binding as dirty and schedules a rebind.
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}
}
