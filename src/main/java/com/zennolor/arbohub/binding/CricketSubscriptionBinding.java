/*
 * Binds a cricket subscription model to a row with a logo image and a checkbox. The model's flag
 * is loaded as the logo image, its isChecked sets the checkbox state and its name becomes the
 * checkbox label. setSubscriptionModel and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then reads the model once and writes all three values to the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;

public class CricketSubscriptionBinding extends AbstractCricketSubscriptionBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	// status bit flags
	private long dirtyFlags = -1;
	
	public CricketSubscriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// The three view slots are filled from the layout's binding tags, so no id table is used;
		// slot 0 is the root layout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private CricketSubscriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.support.v7.widget.AppCompatImageView) bindings[1]
				, (android.widget.RelativeLayout) bindings[0]
				, (android.widget.CheckBox) bindings[2]
		);
		
		logoImage.setTag(null);
		rootLayout.setTag(null);
		selectCheckBox.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
		
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		
		// The flags are copied and cleared under the lock. A setter that runs while the views are
		// being written therefore sets fresh bits and gets another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String subscriptionModelImageUrl = null;
		boolean subscriptionModelIsChecked = false;
		String subscriptionModelName = null;
		final CricketSubscripionModel subscriptionModel = this.subscriptionModel;
		
		// Bit 1 comes from setSubscriptionModel and bit 2 from invalidateAll. After construction
		// the flags are 2, and 2 & 3 = 2, so the views are written even before any model is set.
		if((dirtyFlags & 3) != 0) {
			// A null model leaves the defaults: no image URL, an unchecked box and null label
			// text.
			if(subscriptionModel != null) {
				
				//read subscriptionModel.flag
				subscriptionModelImageUrl = subscriptionModel.flag;
				
				//read subscriptionModel.isChecked
				subscriptionModelIsChecked = subscriptionModel.isChecked;
				
				//read subscriptionModel.name
				subscriptionModelName = subscriptionModel.name;
			}
		}
		// batch finished
		
		if((dirtyFlags & 3) != 0) {
			
			ViewUtils.loadImage(this.logoImage, subscriptionModelImageUrl);
			CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, subscriptionModelIsChecked);
			// The checkbox is a TextView, so the model name is shown as its label.
			TextViewBindingAdapter.setText(this.selectCheckBox, subscriptionModelName);
		}
		// batch finished
	}
	
	@Override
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
	    if (21 == variableId) {
	        setSubscriptionModel((CricketSubscripionModel) variable);
	    }
	    else {
	        variableSet = false;
	    }
	    return variableSet;
	}
	
	
	@Override
	public void setSubscriptionModel(@Nullable CricketSubscripionModel subscriptionModel) {
		this.subscriptionModel = subscriptionModel;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		// 21 is the generated id of the bound model variable
		notifyPropertyChanged(21);
		super.requestRebind();
	}
	
	
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		
		return false;
	}
	
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
			
		}
		requestRebind();
	}
}
