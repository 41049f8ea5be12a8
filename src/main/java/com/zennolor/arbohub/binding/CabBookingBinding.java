/*
 * Binds a collapsing-toolbar booking screen with a CoordinatorLayout root and a FrameLayout, and
 * hands fourteen id-bearing views to CollapsingMainBinding. The public constructor has mapBindings
 * fill a sixteen-slot array from the root. The private constructor casts each slot into the
 * parent's parameter order, clears the tags on the two tag-located containers and registers the
 * binding on the root. There are no variables to bind: invalidateAll sets a pending flag,
 * executeBindings clears it, and setVariable and onFieldChange change nothing.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CabBookingBinding extends CollapsingMainBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 0 and 1 hold the root and the content frame, which have no entry in this table;
		// ids fill slots 2 through 15.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar_layout, 2);
		sViewsWithIds.put(R.id.collapsing_toolbar, 3);
		sViewsWithIds.put(R.id.tv_user_source_location, 4);
		sViewsWithIds.put(R.id.tv_user_destination_location, 5);
		sViewsWithIds.put(R.id.marker, 6);
		sViewsWithIds.put(R.id.btn_confirm, 7);
		sViewsWithIds.put(R.id.iv_myLocation, 8);
		sViewsWithIds.put(R.id.ll_cabs_layout, 9);
		sViewsWithIds.put(R.id.tabs, 10);
		sViewsWithIds.put(R.id.swiperefresh, 11);
		sViewsWithIds.put(R.id.rl_info_layout, 12);
		sViewsWithIds.put(R.id.tv_fares, 13);
		sViewsWithIds.put(R.id.tv_for_3km, 14);
		sViewsWithIds.put(R.id.viewpager, 15);
	}

	private long mDirtyFlags;
	private final FrameLayout contentFrame;
	private final CoordinatorLayout rootLayout;

	public CabBookingBinding(DataBindingComponent bindingComponent, View root) {
		// The array length 16 is one more than the highest slot, 15, which holds the pager.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
			// Any nonzero value counts as pending, including the -1 set in the constructor,
			// although invalidateAll replaces that value before the constructor returns.
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    // Every variable id is reported as accepted even though nothing is stored, so a caller's
	    // setVariable never signals an unknown variable.
	    boolean variableSet = true;
	    return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag this class uses. After this call hasPendingBindings stays
			// true until the scheduled executeBindings clears it.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false tells the framework that no observed field changed, so no rebind is
		// requested.
		return false;
	}

	private CabBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent expects its views in an order unrelated to slot numbers. For example, the
		// confirm button is slot 7 but the second view argument, and the destination text view
		// (slot 5) comes before the source text view (slot 4).
		super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (Button) bindings[7], (CollapsingToolbarLayout) bindings[3], (ImageView) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[6], (RelativeLayout) bindings[12], (SwipeRefreshLayout) bindings[11], (TabLayout) bindings[10], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[4], (ViewPager) bindings[15]);
		mDirtyFlags = -1;
		rootLayout = (CoordinatorLayout) bindings[0];
		rootLayout.setTag(null);
		// The content frame is read from slot 1 by its binding tag and then untagged, as the root
		// is.
		contentFrame = (FrameLayout) bindings[1];
		contentFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
