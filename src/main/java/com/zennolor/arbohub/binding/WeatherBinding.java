/*
 * Binds the weather screen: a FrameLayout root, a shimmer layout, a text view and twenty-three
 * id-bearing views, forwarded in the parent's parameter order. Two observed models are registered
 * as local fields, 0 for weather and 1 for user. onFieldChange routes their change events to
 * handlers that set dirty bits. executeBindings takes the flags under the lock, clears them and,
 * when the weather bit or the full-invalidation bit is set, copies weather.userLocality into the
 * userName view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.weather.model.WeatherModel;

public class WeatherBinding extends WeatherBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 and 2 have no id entry; mapBindings finds them by tag, and they become userName
		// and the shimmer layout.
		sViewsWithIds.put(R.id.swiperefresh, 3);
		sViewsWithIds.put(R.id.ns_content, 4);
		sViewsWithIds.put(R.id.iv_bg, 5);
		sViewsWithIds.put(R.id.ll_parent, 6);
		sViewsWithIds.put(R.id.rl_name_current_weather_layout, 7);
		sViewsWithIds.put(R.id.user_name, 8);
		sViewsWithIds.put(R.id.ll_weather_details_layout, 9);
		sViewsWithIds.put(R.id.ll_current_weather_layout, 10);
		sViewsWithIds.put(R.id.iv_current_weather_image, 11);
		sViewsWithIds.put(R.id.tv_current_temperature, 12);
		sViewsWithIds.put(R.id.tv_current_weather_condition, 13);
		sViewsWithIds.put(R.id.ll_details_layout, 14);
		sViewsWithIds.put(R.id.tv_viewmore_weather, 15);
		sViewsWithIds.put(R.id.rv_weather, 16);
		sViewsWithIds.put(R.id.rl_bottom_powered_by_acc_layout, 17);
		sViewsWithIds.put(R.id.ll_poweredby_acc_layout, 18);
		sViewsWithIds.put(R.id.tv_last_update_on_weather, 19);
		sViewsWithIds.put(R.id.iv_weather_dropdown_arrow, 20);
		sViewsWithIds.put(R.id.rl_weather_progress_layout, 21);
		sViewsWithIds.put(R.id.cardview_menu_fav, 22);
		sViewsWithIds.put(R.id.rv_menu_fav, 23);
		sViewsWithIds.put(R.id.tv_add_fav, 24);
		sViewsWithIds.put(R.id.rv_main, 25);
	}

	private long mDirtyFlags;
	private final FrameLayout rootLayout;

	public WeatherBinding(DataBindingComponent bindingComponent, View root) {
		// Twenty-six slots: the root, the two tag-located views and twenty-three ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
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
			// Bit 16 is the full-invalidation bit. executeBindings tests it with mask 17, so a
			// full invalidation updates the text in the same way as a weather change.
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field ids follow the count of 2 passed to the parent constructor: 0 is the weather model
		// and 1 is the user model. Any other id returns false, so no rebind is requested.
		switch (localFieldId) {
			case 0:
				return onChangeWeather((WeatherModel) object, fieldId);
			case 1:
				return onChangeUser((UserModel) object, fieldId);
		}
		return false;
	}

	private WeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 2, matching the two cases in onFieldChange. Slot 1 is passed as
		// tvTemperatureType, which the parent stores as userName, and slot 8, with the user_name
		// id, is passed as userName, which the parent does not store.
		super(bindingComponent, root, 2, (CardView) bindings[22], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[11], (ImageView) bindings[20], (LinearLayout) bindings[10], (LinearLayout) bindings[14], (LinearLayout) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[9], (NestedScrollView) bindings[4], (RelativeLayout) bindings[17], (LinearLayout) bindings[7], (RelativeLayout) bindings[21], (RecyclerView) bindings[25], (RecyclerView) bindings[23], (RecyclerView) bindings[16], (ShimmerFrameLayout) bindings[2], (SwipeRefreshLayout) bindings[3], (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[1], (TextView) bindings[15], (TextView) bindings[8]);
		// The -1 set here is replaced by 16 when invalidateAll runs at the end of the constructor.
		mDirtyFlags = -1;
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		// The shimmer layout and the userName view are the tag-located slots 2 and 1, so their
		// tags are cleared as the root's is.
		shimmerLayout.setTag(null);
		userName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Only a whole-object change (field id 0) sets bit 1. A change to any single property returns
	 * false and leaves the flags as they are.
	 */
	private boolean onChangeWeather(WeatherModel weather, int type) {
		if (type == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 2 records a user change, but executeBindings masks with 17, which omits bit 2, so a user
	 * change alone triggers a rebind that updates nothing.
	 */
	private boolean onChangeUser(UserModel user, int type) {
		if (type == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and reset inside the lock, so a change that arrives during the view
		// update sets fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0L;
		String userLocality = null;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Reading the field once keeps the null check and the dereference on the same object.
		WeatherModel weather = this.weather;
		// weather changed or full invalidation
		long weatherDirty = 17 & dirtyFlags;
		// When the model is null the locality stays null, but the text is still written because
		// the following check tests only the dirty bits.
		if ((weatherDirty != 0) && (weather != null)) {
			userLocality = weather.userLocality;
		}
		if (weatherDirty != 0) {
			// The text goes to the userName field, which refers to slot 1, not to the view with
			// the user_name id in slot 8.
			TextViewBindingAdapter.setText(this.userName, userLocality);
		}
	}
}
