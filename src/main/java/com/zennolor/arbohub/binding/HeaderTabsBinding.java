/*
 * Binds a header-and-tabs screen, a LinearLayout root with a toolbar, back arrow, header text, tab
 * strip and pager, and forwards those five views to TabPagerBinding. mapBindings fills a six-slot
 * array, and the private constructor casts the slots, untags the root and registers the binding.
 * With no variables, executeBindings only clears the pending flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class HeaderTabsBinding extends TabPagerBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root; slots 1 to 5 hold the toolbar, back arrow, header text, tabs and
		// pager.
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.iv_back_arrow, 2);
		sViewsWithIds.put(R.id.tv_header, 3);
		sViewsWithIds.put(R.id.tabs, 4);
		sViewsWithIds.put(R.id.viewpager, 5);
	}

	private long mDirtyFlags;
	private final LinearLayout rootLayout;

	public HeaderTabsBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root plus the five id-bearing views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
		synchronized (this) {
			// The rebind that requestRebind schedules runs executeBindings, which clears this
			// flag.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private HeaderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The toolbar in slot 1 is passed as a RelativeLayout, third in the parent's parameter
		// order, after the back arrow (2) and the tabs (4).
		super(bindingComponent, root, 0, (ImageView) bindings[2], (TabLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3], (ViewPager) bindings[5]);
		mDirtyFlags = -1;
		// Only the root is found by tag, so only its tag is cleared.
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
