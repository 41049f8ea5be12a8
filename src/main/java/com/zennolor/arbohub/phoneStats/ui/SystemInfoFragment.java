/*
 * Fills a device-info screen with the OS release, the device id, the serial, a codename, the
 * manufacturer and the model. onCreateView inflates the binding and calls showDeviceInfo at once,
 * which reads each value from Build or TelephonyManager and writes it into its bound text view.
 * The device-id lookup needs a context, so it only works while the fragment is attached. A
 * SecurityException there turns into "NA" rather than stopping the screen. onViewCreated then logs
 * a "System Info" event.
 */
package com.zennolor.arbohub.phoneStats.ui;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.DeviceInfoBaseBinding;
import com.zennolor.arbohub.common.util.EventLogger;

public class SystemInfoFragment extends Fragment {

    DeviceInfoBaseBinding binding;

    /**
     * Must run after binding is assigned, which is why onCreateView calls it right after
     * inflation.
     */
    private void showDeviceInfo() {
        binding.androidVersion.setText(getOsVersion());
        binding.imeiNoValue.setText(getImei());
        binding.serialNoValue.setText(getSerial());
        binding.androidVersionName.setText(getAndroidCodename());
        binding.manufacturerValue.setText(getManufacturer());
        binding.modelValue.setText(getModel());
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * TelephonyManager.getDeviceId() needs READ_PHONE_STATE; without it the platform throws
     * SecurityException, which is turned into "NA" here.
     */
    public String getImei() {
        try {
            @SuppressLint("MissingPermission")
            String imei = ((TelephonyManager) getContext().getSystemService(getContext().TELEPHONY_SERVICE)).getDeviceId();
            return imei;
        } catch (SecurityException e) {
            // From Android 10 on, apps may not read the device id.
            return "NA";
        }
    }

    public String getSerial() {
        String serial = Build.SERIAL;
        return serial;
    }

    /**
     * Build.VERSION.SDK holds the API level as a string, so the level is matched by text. For
     * example, "25" gives Nougat. API 22 gives "LOLLIPOP_MR1". Any level not listed, above 28 or
     * below 8, leaves "Not Found".
     */
    public String getAndroidCodename() {
        String codeName = "Not Found";
        String androidOS = Build.VERSION.SDK;
        if (androidOS.equalsIgnoreCase("28")) {
            codeName = "Pie";
        } else if (androidOS.equalsIgnoreCase("26") || androidOS.equalsIgnoreCase("27")) {
            codeName = "Oreo";
        } else if (androidOS.equalsIgnoreCase("24") || androidOS.equalsIgnoreCase("25")) {
            codeName = "Nougat";
        } else if (android.os.Build.VERSION.SDK.equals("23")) {
            codeName = "Marshmallow";
        } else if (android.os.Build.VERSION.SDK.equals("21")) {
            codeName = "Lollipop";
        } else if (android.os.Build.VERSION.SDK.equals("22")) {
            codeName = "LOLLIPOP_MR1";
        } else if (android.os.Build.VERSION.SDK.equals("20")) {
            codeName = "KitKat";
        } else if (android.os.Build.VERSION.SDK.equals("19")) {
            codeName = "KitKat";
        } else if (android.os.Build.VERSION.SDK.equals("18")) {
            codeName = "Jelly Bean";
        } else if (android.os.Build.VERSION.SDK.equals("17")) {
            codeName = "Jelly Bean";
        } else if (android.os.Build.VERSION.SDK.equals("16")) {
            codeName = "Jelly Bean";
        } else if (android.os.Build.VERSION.SDK.equals("15")) {
            codeName = "Ice Cream Sandwich";
        } else if (android.os.Build.VERSION.SDK.equals("14")) {
            codeName = "Ice Cream Sandwich";
        } else if (android.os.Build.VERSION.SDK.equals("13")) {
            codeName = "Honeycomb";
        } else if (android.os.Build.VERSION.SDK.equals("12")) {
            codeName = "Honeycomb";
        } else if (android.os.Build.VERSION.SDK.equals("11")) {
            codeName = "Honeycomb";
        } else if (android.os.Build.VERSION.SDK.equals("10")) {
            codeName = "Gingerbread";
        } else if (android.os.Build.VERSION.SDK.equals("9")) {
            codeName = "Gingerbread";
        } else if (android.os.Build.VERSION.SDK.equals("8")) {
            codeName = "Froyo";
        }
        return codeName;
    }

    public String getOsVersion() {
        // RELEASE is the user-visible version string. String.valueOf turns a null into the text
        // "null".
        String version = String.valueOf(Build.VERSION.RELEASE);
        return version;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_info, container, false);
        showDeviceInfo();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventLogger.logPhoneStats(getContext(), "System Info");

    }
}
