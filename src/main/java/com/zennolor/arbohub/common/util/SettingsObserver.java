/*
 * Reacts to content changes once the device reports its setup as complete: it stops the watching
 * service and launches the splash screen in a new task. The "is_reboot_triggered" preference gates
 * this, and only "no" or an empty value lets onChange act. Before launching, it unregisters
 * itself, so later changes cannot start the splash screen again.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.zennolor.arbohub.SplashActivity;
import com.zennolor.arbohub.common.SettingsContentObserverService;

public class SettingsObserver extends ContentObserver {

    /**
     * Used to read preferences and settings, stop the service and launch the activity for as long
     * as the observer lives.
     */
    Context context;


    /**
     * The handler decides which thread onChange is delivered on.
     */
    public SettingsObserver(Context context, Handler handler) {
        super(handler);
        Log.e("SCO", "Settings content observer constructor");
        this.context = context;
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.e("SCO", "onChange");
        try {
            if (AppPreferences.getInstance(context).getString2("is_reboot_triggered").equalsIgnoreCase("no")||AppPreferences.getInstance(context).getString2("is_reboot_triggered").isEmpty()) {
                Log.e("COUNT", String.valueOf(Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete")));
                Log.e("SCO", Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete") + " rebootcount");
                // "user_setup_complete" is read from Settings.Secure; a missing key throws
                // SettingNotFoundException, which is caught below, and nothing is launched.
                if (Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete") == 1) {
                    Log.e("SCO", "Inside onchange if");
                    context.getContentResolver().unregisterContentObserver(this);
                    context.stopService(new Intent(context, SettingsContentObserverService.class));
                    Intent i = new Intent(context, SplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
                    // Context such as a service.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            }

        } catch (Settings.SettingNotFoundException e) {
            Log.e("SCO", "SettingNotFoundException");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("SCO", "Exception");
            e.printStackTrace();
        }
    }
}
