/*
 * Binds a header screen with a RelativeLayout root, header image, two header texts, a
 * PlaceHolderView and a footer, and forwards them to PlaceHolderBaseBinding2. mapBindings fills a
 * seven-slot array. The private constructor passes the root as the parent's rlHeader argument, so
 * the parent's headerLayout field refers to the root. That field is then untagged and the binding
 * is registered on the root.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class PlaceHolderBinding2 extends PlaceHolderBaseBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The view with the rl_header id takes slot 1 and is passed as the parent's rlHeaderLayout
		// argument, which the parent does not store.
		sViewsWithIds.put(R.id.rl_header, 1);
		sViewsWithIds.put(R.id.iv_header, 2);
		sViewsWithIds.put(R.id.tv_header, 3);
		sViewsWithIds.put(R.id.tv_header2, 4);
		sViewsWithIds.put(R.id.place_holder_view, 5);
		sViewsWithIds.put(R.id.tv_footer, 6);
	}

	private long mDirtyFlags;

	public PlaceHolderBinding2(DataBindingComponent bindingComponent, View root) {
		// Seven slots: the root plus the six id-bearing views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
			// Bit 1 marks a pending rebind until executeBindings clears it.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private PlaceHolderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 (the root) is passed as rlHeader and slot 1 as rlHeaderLayout. This makes
		// headerLayout the root and not the view with the rl_header id.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0], (PlaceHolderView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
		mDirtyFlags = -1;
		// headerLayout must already be set by the parent constructor. The root is the only
		// tag-located view, so clearing this tag clears the root's tag.
		headerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
