/*
 * Abstract holder for a device-information screen. It exposes six text views, for the Android
 * version name and number, IMEI, manufacturer, model and serial number, as public final fields.
 * The subclass passes each view by parameter position.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DeviceInfoBaseBinding extends ViewDataBinding {

	//BINDINGS
	public final TextView androidVersionName;
	public final TextView androidVersion;
	public final TextView imeiNoValue;
	public final TextView manufacturerValue;
	public final TextView modelValue;
	public final TextView serialNoValue;

	protected DeviceInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                ImageView ivBatteryIcon, TextView tvAndroidVerionName,
	                                TextView tvAndroidVersion, TextView tvImeiNoValue, TextView tvManufacValue,
	                                TextView tvModelValue, TextView tvSerialNoValue) {
		super(_bindingComponent, _root, _localFieldCount);
		// Each field is assigned from the parameter of matching meaning; the field names and
		// parameter names differ only in prefix and spelling.
		this.androidVersionName = tvAndroidVerionName;
		this.androidVersion = tvAndroidVersion;
		this.imeiNoValue = tvImeiNoValue;
		this.manufacturerValue = tvManufacValue;
		this.modelValue = tvModelValue;
		this.serialNoValue = tvSerialNoValue;
	}

}
