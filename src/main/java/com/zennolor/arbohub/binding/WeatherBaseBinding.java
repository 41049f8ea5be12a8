/*
 * Abstract holder for the weather screen. Of the many views the constructor accepts, it keeps two
 * as public final fields: a shimmer layout and a text view named userName. The protected weather
 * field is the model whose userLocality the subclass writes into userName when a rebind runs.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.weather.model.WeatherModel;

public abstract class WeatherBaseBinding extends ViewDataBinding {

	//BINDINGS
	public final TextView userName;
	public final ShimmerFrameLayout shimmerLayout;

	/**
	 * The subclass reads this field in executeBindings. When it is null, the text view receives a
	 * null text.
	 */
	protected WeatherModel weather;

	protected WeatherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                             CardView cardviewMenuFav, AppCompatImageView ivBg, AppCompatImageView ivCurrentWeatherImage,
	                             ImageView ivWeatherDropdownArrow, LinearLayout llCurrentWeatherLayout,
	                             LinearLayout llDetailsLayout, LinearLayout llParent,
	                             LinearLayout llPoweredbyAccLayout, LinearLayout llWeatherDetailsLayout,
	                             NestedScrollView nsContent, RelativeLayout rlBottomPoweredByAccLayout,
	                             LinearLayout rlNameCurrentWeatherLayout, RelativeLayout rlWeatherProgressLayout,
	                             RecyclerView rvMain, RecyclerView rvMenuFav, RecyclerView rvWeather,
	                             ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swiperefresh,
	                             TextView tvAddFav, TextView tvCurrentTemperature,
	                             TextView tvCurrentWeatherCondition, TextView tvLastUpdateOnWeather,
	                             TextView tvTemperatureType, TextView tvViewmoreWeather, TextView userName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.shimmerLayout = shimmerLayout;
		// userName takes the tvTemperatureType argument, not the userName argument. The subclass
		// passes the view from slot 1 in that position, so the field refers to slot 1.
		this.userName = tvTemperatureType;
	}

}
