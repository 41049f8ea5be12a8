/*
 * Keeps a SettingsObserver registered for changes anywhere under the secure settings content URI
 * while this started service runs, swapping in a fresh observer on each start command and removing
 * it on destroy.
 */
package com.zennolor.arbohub.common;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zennolor.arbohub.common.util.SettingsObserver;

public class SettingsContentObserverService extends Service
{
    private SettingsObserver mContentObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        mContentObserver = new SettingsObserver(this, new Handler());
        getContentResolver().registerContentObserver(android.provider.Settings.Secure.CONTENT_URI, true, mContentObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Unregister before replacing, so repeated start commands leave one observer registered
        // instead of one per start.
        getContentResolver().unregisterContentObserver(mContentObserver);
        mContentObserver = new SettingsObserver(this, new Handler());
        getContentResolver().registerContentObserver(android.provider.Settings.Secure.CONTENT_URI, true, mContentObserver);
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mContentObserver != null) {
            getContentResolver().unregisterContentObserver(mContentObserver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
