/*
 * Binds a screen with a swipe-to-refresh scroll area showing current weather details, a forecast
 * list, progress and error views, two shimmer containers, a favourites card with its list and a
 * PlaceHolderView, and it has no bound variables. mapBindings fills 25 slots. Twenty-four typed
 * views go to ShimmerListLayoutBinding, and the slot-0 FrameLayout is kept here. invalidateAll
 * sets a pending flag, hasPendingBindings tests it and executeBindings clears it without writing
 * any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class WeatherBinding2 extends ShimmerListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 24. Slots 0 and 1 have no entries because the root FrameLayout and a
     * ShimmerFrameLayout are located by their tags, which is why the constructor clears two tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.fl_weather_parent, 4);
        sViewsWithIds.put(R.id.iv_weather_bg, 5);
        sViewsWithIds.put(R.id.ll_weather_content, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.iv_current_weather_image, 9);
        sViewsWithIds.put(R.id.tv_current_temperature, 10);
        sViewsWithIds.put(R.id.tv_current_condition, 11);
        sViewsWithIds.put(R.id.ll_details, 12);
        sViewsWithIds.put(R.id.tv_details, 13);
        sViewsWithIds.put(R.id.rv_weather_forecast, 14);
        sViewsWithIds.put(R.id.tv_last_update_on_weather, 15);
        sViewsWithIds.put(R.id.iv_weather_dropdown, 16);
        sViewsWithIds.put(R.id.rl_weather_progress, 17);
        sViewsWithIds.put(R.id.ll_weather_error, 18);
        sViewsWithIds.put(R.id.tv_error_weather, 19);
        sViewsWithIds.put(R.id.shimmer_view_menu_fav, 20);
        sViewsWithIds.put(R.id.cv_menu_fav, 21);
        sViewsWithIds.put(R.id.rv_menu_fav, 22);
        sViewsWithIds.put(R.id.tv_add_fav, 23);
        sViewsWithIds.put(R.id.phv_main, 24);
    }

    /**
     * The -1L is overwritten by invalidateAll in the constructor, so a freshly built binding holds
     * 0x2 until its first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The slot-0 layout is kept only so its tag can be cleared; the superclass constructor has no
     * parameter for it.
     */
    private final FrameLayout rootContainer;

    public WeatherBinding2(DataBindingComponent bindingComponent, View root) {
        // 25 is one past the largest slot, 24 (the PlaceHolderView); adding an id with a higher
        // slot needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private WeatherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty-four views in ShimmerListLayoutBinding's parameter order, not slot order. Both
        // ShimmerFrameLayouts are passed, slot 20 first and slot 1 right after it, and slot 21
        // (the CardView) leads the list.
        super(bindingComponent, root, 0
                , (CardView) bindings[21]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[18]
                , (NestedScrollView) bindings[3]
                , (PlaceHolderView) bindings[24]
                , (RelativeLayout) bindings[17]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[14]
                , (ShimmerFrameLayout) bindings[20]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[23]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootContainer = (FrameLayout) bindings[0];
        // Clears the tags on the root container and on shimmerSecond, the two tag-located views;
        // setRootTag then attaches this binding to root and invalidateAll queues the first pass.
        this.rootContainer.setTag(null);
        this.shimmerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only value written besides 0; hasPendingBindings treats any nonzero
            // value as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0 means no observable is ever registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no views; clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
