/*
 * Concrete binding for the festival layout. The public constructor has mapBindings fill an
 * eight-slot view array, and the private constructor passes the slots to FestivalBaseBinding,
 * clears binding tags, registers the root and marks itself dirty. There are no variables or
 * observed fields, so invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * test one dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;

public class FestivalBinding extends FestivalBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout parentLayout;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.ll_parent, 2);
		FestivalBinding.sViewsWithIds.put(R.id.iv_festival_image, 3);
		FestivalBinding.sViewsWithIds.put(R.id.ll_content, 4);
		FestivalBinding.sViewsWithIds.put(R.id.ll_share, 5);
		FestivalBinding.sViewsWithIds.put(R.id.ll_download, 6);
		FestivalBinding.sViewsWithIds.put(R.id.tv_message_content, 7);
	}

	public FestivalBinding(final DataBindingComponent bindingComponent, final View root) {
		// 8 slots: the root, the shimmer layout and the six ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, FestivalBinding.sIncludes, FestivalBinding.sViewsWithIds));
	}

	private FestivalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
		// Slots are passed in the base's parameter order, not numeric order: slot 3, the image,
		// goes first and slot 1, the shimmer layout, sixth.
		super(bindingComponent, root, 0, (AppCompatImageView)array[3], (LinearLayout)array[4], (LinearLayout)array[6], (LinearLayout)array[2], (LinearLayout)array[5], (ShimmerFrameLayout)array[1], (TextView)array[7]);
		this.mDirtyFlags = -1L;
		this.parentLayout = (LinearLayout)array[0];
		this.parentLayout.setTag((Object)null);
		// Clears the tag mapBindings used to locate slot 1, as the root's tag was cleared just
		// before.
		this.shimmerLayout.setTag((Object)null);
		setRootTag(root);
		// Sets the flag to 2, so hasPendingBindings is true until the first binding pass.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is written to views; the pass only marks the state clean.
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
		// 0 local fields were registered, so no observed change can trigger a rebind.
		return false;
	}

	// Flags every binding as dirty and schedules a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// hasPendingBindings only tests for nonzero, so this value marks work pending just as
			// 1 does in the other bindings.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}
