/*
 * Binds the device-information layout, a FrameLayout root with a battery icon and six text views,
 * and forwards the views to DeviceInfoBaseBinding. mapBindings fills an eight-slot array, and the
 * private constructor reorders the slots into the parent's parameter order, untags the root and
 * registers the binding. With no variables, executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class DeviceInfoBinding extends DeviceInfoBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root; ids take slots 1 to 7 in the order listed.
		sViewsWithIds.put(R.id.iv_battery_icon, 1);
		sViewsWithIds.put(R.id.tv_android_version, 2);
		sViewsWithIds.put(R.id.tv_android_verion_name, 3);
		sViewsWithIds.put(R.id.tv_imei_no_value, 4);
		sViewsWithIds.put(R.id.tv_serial_no_value, 5);
		sViewsWithIds.put(R.id.tv_manufac_value, 6);
		sViewsWithIds.put(R.id.tv_model_value, 7);
	}

	private long mDirtyFlags;
	private final FrameLayout rootLayout;

	public DeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Eight slots: the root plus the seven id-bearing views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
			// Only bit 1 is ever set here, so assigning rather than OR-ing loses nothing.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers do not follow the parameter order. For example, the version name is slot 3
		// but the second text argument, and the serial number (slot 5) is passed last.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
		mDirtyFlags = -1;
		// The root has no id entry and is found by tag, so its tag is cleared once it is captured.
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
