/*
 * Binds a layout whose root RelativeLayout holds a LinearLayout, a tab strip, a pager and an ad
 * view, and hands the three id-bearing views to AdTabsBinding. The public constructor runs
 * mapBindings over the root to fill a five-slot array. The private constructor casts each slot,
 * clears the binding tags on the two containers and registers the binding on the root. The layout
 * binds no variables, so invalidateAll only marks work as pending and executeBindings only clears
 * that mark.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

public class AdTabsBinding2 extends AdTabsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Each value is a slot index in the array that mapBindings returns. Slots 0 and 1 (the
		// root and the inner LinearLayout) have no entry here; mapBindings finds them by their
		// binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tabs, 2);
		sViewsWithIds.put(R.id.viewpager, 3);
		sViewsWithIds.put(R.id.ad_view, 4);
	}

	private long mDirtyFlags;
	private final LinearLayout contentLayout;
	private final RelativeLayout rootLayout;

	public AdTabsBinding2(DataBindingComponent bindingComponent, View root) {
		// The count 5 is the array length and must exceed the highest slot used, which is 4 for
		// the ad view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions exist to evaluate, so a rebind only resets the flags, which makes
			// hasPendingBindings report false.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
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
		synchronized (this) {
			// The flag is overwritten rather than OR-ed, which is enough here because bit 1 is the
			// only bit this class ever sets.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private AdTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots are read out of order so that they match the parent's parameter order: ad view
		// 4, tabs 2, pager 3.
		super(bindingComponent, root, 0, (AdView) bindings[4], (TabLayout) bindings[2], (ViewPager) bindings[3]);
		// Starting at -1 marks everything dirty. The invalidateAll call at the end of the
		// constructor then narrows the flags to 1 and schedules the first rebind.
		mDirtyFlags = -1;
		rootLayout = (RelativeLayout) bindings[0];
		// Clearing the tag removes the binding marker that mapBindings used to locate this view,
		// so the view's tag is free for other uses.
		rootLayout.setTag(null);
		contentLayout = (LinearLayout) bindings[1];
		contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
