/*
 * Binds an exam-schedule screen, a RelativeLayout root with a toolbar, exam header, schedule list,
 * remind-me button and empty-state views, and forwards nine of them to ButtonListBinding.
 * mapBindings fills an eleven-slot array from the root. The private constructor casts the slots in
 * the parent's parameter order, untags the root and registers the binding on it. No variables are
 * bound, so the flags only track whether a rebind is pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class ExamScheduleBinding extends ButtonListBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root; the ten id-bearing views take slots 1 to 10.
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.ll_results_for_layout, 2);
		sViewsWithIds.put(R.id.iv_exam_logo, 3);
		sViewsWithIds.put(R.id.tv_exam_name, 4);
		sViewsWithIds.put(R.id.tv_board_name, 5);
		sViewsWithIds.put(R.id.tv_view_original_schedule, 6);
		sViewsWithIds.put(R.id.rv_exam_schedule, 7);
		sViewsWithIds.put(R.id.btn_remind_me, 8);
		sViewsWithIds.put(R.id.rl_no_items, 9);
		sViewsWithIds.put(R.id.iv_no_results_image, 10);
	}

	private long mDirtyFlags;
	private final RelativeLayout rootLayout2;

	public ExamScheduleBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven slots cover the root plus the ten ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
			// Bit 2 is used instead of bit 1, but hasPendingBindings only tests for a nonzero
			// value, so the result is the same.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private ExamScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The toolbar (slot 1) is passed as a plain View. The button in slot 8 comes first,
		// followed by the logo (3) and the empty-state image (10).
		super(bindingComponent, root, 0, (Button) bindings[8], (AppCompatImageView) bindings[3], (ImageView) bindings[10], (LinearLayout) bindings[2], (RelativeLayout) bindings[9], (RecyclerView) bindings[7], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
		mDirtyFlags = -1;
		// The root is captured before setRootTag runs, and it is untagged because mapBindings
		// located it by tag.
		rootLayout2 = (RelativeLayout) bindings[0];
		rootLayout2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
