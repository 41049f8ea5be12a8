/*
 * Dispatches app and system broadcasts to background work: onReceive first maps the intent action
 * to an index, then a second switch runs the matching task. The tasks include starting a content
 * load through FirebaseManager, sending a new notification token for this device to the backend,
 * publishing the stored event log to a RabbitMQ fanout exchange, and wiping user data on sign-out.
 * onReceive refreshes the shared syncManager and userSession fields on every broadcast before any
 * handler runs, so the helpers below can use them. The event-log path needs configureRabbitMq to
 * run before startEventLogSync, because the publish thread opens its connections from the factory
 * that call sets up.
 */
package com.zennolor.arbohub.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.common.SettingsContentObserverService;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.common.util.SettingsObserver;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.intro.model.DeviceModel;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.securepreferences.SecurePreferences;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set from FirebaseManager.getInstance on each onReceive; syncAll and the news-feed case use
     * it, while the other load helpers fetch the instance again from their context.
     */
    private FirebaseManager syncManager;
    /**
     * Preference store, fetched again in each onReceive; it holds the reboot flag and the sign-out
     * flag, and it supplies the user ID that names the event file.
     */
    AppPreferences userSession;
    /**
     * Event file of the current user; it is rebuilt after each confirmed publish and deleted, so
     * the same events are not published again.
     */
    File eventFile;
    ConnectionFactory connectionFactory;
    /**
     * Thread started by startEventLogSync; each call assigns a new one, so the field refers only
     * to the latest.
     */
    Thread publishThread;

    @Override
    public void onReceive(Context context, Intent intent) {
        syncManager = FirebaseManager.getInstance(context);
        // Read only for the device identifier; an absent key gives an empty string.
        final SharedPreferences sf = context.getSharedPreferences("arbohubSP", Context.MODE_PRIVATE);
        final SecurePreferences encryptSF = new SecurePreferences(context);
        userSession = AppPreferences.getInstance(context);
        // This factory has no host or credentials; configureRabbitMq replaces it with a configured
        // one before the event-log thread connects.
        try {
            connectionFactory = new ConnectionFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Map the broadcast action to the handler index used below
        int switchCase = -1;
        // An action not listed leaves switchCase at -1, which matches no case below, so the
        // broadcast is ignored; a null action makes the String switch throw NullPointerException.
        switch (intent.getAction()) {
            case "com.arbohub.notificationid.refreshed":
                switchCase = 0;
                break;
            case "com.arbohub.sync.event.logs":
                switchCase = 1;
                break;
            case "com.arbohub.language.changed":
                switchCase = 2;
                break;
            case "com.arbohub.daily_digest_sync":
                switchCase = 3;
                break;
            case "com.arbohub.horoscope_sync":
                switchCase = 4;
                break;
            case "com.arbohub.news_feed.sync":
                switchCase = 5;
                break;
            case "com.arbohub.configuration.sync":
                switchCase = 6;
                break;
            case "com.arbohub.order.sync":
                switchCase = 7;
                break;
            case "com.arbohub.daily_data.sync":
                switchCase = 8;
                break;
            case "com.arbohub.cities.sync":
                switchCase = 9;
                break;
            case "com.arbo.signout":
                switchCase = 10;
                break;
            case "com.zennolor.arbo.ACTION_ARBO_LOGGED_OUT":
                switchCase = 11;
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                switchCase = 12;
                break;
            case Intent.ACTION_SCREEN_ON:
                switchCase = 13;
                break;
            case Intent.ACTION_SCREEN_OFF:
                switchCase = 14;
                break;
            case "com.arbohub.uber.sync":
                switchCase = 15;
                break;
        }
        switch (switchCase) {
            case 0: {
                // Without a new_token extra nothing is sent; when no identifier is stored, the
                // update goes out with an empty string.
                String newToken = intent.getStringExtra("new_token");
                String id = sf.getString("device_identifier", "");
                if (newToken != null) {
                    updateDeviceNotification(context, newToken, id);
                }
                break;
            }
            case 1:
                try {
                    // Order matters: the factory must carry host and credentials before the
                    // publish thread opens a connection. Only setup errors are caught here;
                    // publish errors are handled on the thread itself.
                    configureRabbitMq();
                    startEventLogSync(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                // A language change only resets HomeActivity's cached data; no load is started.
                HomeActivity.resetHomeData();
                break;

            case 3:
                syncDailyDigest(context);
                break;

            case 4:
                syncHoroscope(context);
                break;
            case 5:
                // Same call and code 3 as in syncAll, with no handler for the result.
                syncManager.loadNewsFeeds(null, 3);
                break;
            case 6:
                syncConfiguration(context);
                break;
            case 7:
                syncOrders(context);
                break;
            case 8:
                syncAll();
                break;
            case 9:
                syncCities(context);
                break;
            case 10:
            // Both sign-out actions take the same path.
            case 11:
                signOut(context);
                break;
            case 12:
                try {
                    Log.e("SCO", "Boot completed event found");
                    // The reboot flag is set back to "no" on every boot.
                    userSession.putString("is_reboot_triggered", "no");
                    SettingsObserver SO = new SettingsObserver(context, new Handler());
                    // The observer watches Settings.Secure and, because notifyForDescendants is
                    // true, every URI below it; it is registered with the context this broadcast
                    // delivered.
                    context.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, SO);
                    Intent in = new Intent(context, SettingsContentObserverService.class);
                    context.startService(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                Log.e("TAG", "Screen on receiver");
                break;
            case 14:
                Log.e("TAG", "Screen off receiver");
                break;
            case 15:
                BaseActivity.updateUberToken();
                break;
        }
    }

    /**
     * Enqueues the token update for this device identifier; Retrofit runs it off the calling
     * thread, so onReceive returns before the request completes.
     */
    private void updateDeviceNotification(final Context context, String newToken, String id) {
        Call<DeviceModel> call = ApiFactory.createIntroApi(context).updateNotification(id, newToken);
        call.enqueue(new Callback<DeviceModel>() {
            @Override
            public void onResponse(Call<DeviceModel> call, Response<DeviceModel> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<DeviceModel> call, Throwable t) {
            }
        });
    }

    /**
     * Starts every content load at once with null handlers. The single-action helpers pass the
     * same numeric codes for the same calls: loadConfig 0, onCricketSaved 1, onNewsDigestSaved 2
     * and loadNewsFeeds 3.
     */
    private void syncAll() {
        syncManager.loadCricketHomepage(null, 4);
        syncManager.loadOrders();
        syncManager.loadZodiacSign();
        syncManager.loadConfig(null, 0);
        syncManager.onCricketSaved(null, 1);
        syncManager.loadNewsFeeds(null, 3);
        syncManager.onNewsDigestSaved(null, 2);
    }

    private void syncCities(Context context) {
        FirebaseManager.getInstance(context).loadWeather();
    }

    private void syncOrders(Context context) {
        FirebaseManager.getInstance(context).loadOrders();
    }

    /**
     * Same shape as syncHoroscope and syncDailyDigest: one FirebaseManager call with a handler and
     * a fixed code (0 here, 1 and 2 there) that matches the code syncAll passes for that call.
     */
    private void syncConfiguration(final Context context) {
        FirebaseManager.getInstance(context).loadConfig(new DataHandler() {
            @Override
            public void handleData(Object object, int code) {
                boolean isAppInBackground = ViewUtils.isAppInBackground(context);
                if (!isAppInBackground) {
                    Context appContext = BaseActivity.sContext;
                }
            }
        }, 0);
    }

    /**
     * Calls onCricketSaved with code 1, the call that the horoscope action reaches.
     */
    private void syncHoroscope(final Context context) {
        FirebaseManager.getInstance(context).onCricketSaved(new DataHandler() {
            @Override
            public void handleData(Object object, int code) {
                boolean isAppInBackground = ViewUtils.isAppInBackground(context);
                if (!isAppInBackground) {
                    Context appContext = BaseActivity.sContext;
                }
            }
        }, 1);
    }

    private void syncDailyDigest(final Context context) {
        FirebaseManager.getInstance(context).onNewsDigestSaved(new DataHandler() {
            @Override
            public void handleData(Object object, int code) {
                boolean isAppInBackground = ViewUtils.isAppInBackground(context);
                if (!isAppInBackground) {
                    Context appContext = BaseActivity.sContext;
                }
            }
        }, 2);
    }

    /**
     * Builds a fresh factory with automatic recovery disabled, so the client does not reopen a
     * dropped connection; the loop in startEventLogSync opens a new one instead. Username,
     * password and host come from MyApplication.config; any exception is only printed, which can
     * leave a factory that lacks some settings.
     */
    private void configureRabbitMq() {
        connectionFactory = new ConnectionFactory();
        try {
            connectionFactory.setAutomaticRecoveryEnabled(false);
            connectionFactory.setUsername(MyApplication.config.rabbitMqUsername);
            connectionFactory.setPassword(MyApplication.config.rabbitMqPassword);
            connectionFactory.setHost(MyApplication.config.rabbitMqHost);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the stored event log on a new thread so that network I/O does not block the
     * broadcast callback; the method returns as soon as the thread has started.
     */
    public void startEventLogSync(final Context context) {
        publishThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Retry until the stored events are published or the thread is interrupted
                while (true) {
                    try {
                        // Each attempt opens its own connection; if opening fails, the exception
                        // reaches the outer catch and the loop starts another attempt at once.
                        Connection connection = connectionFactory.newConnection();
                        try {
                            Channel channel = connection.createChannel();
                            // Publisher confirms make waitForConfirmsOrDie below block until the
                            // broker acknowledges the message, and throw if the broker nacks it.
                            channel.confirmSelect();

                            String message = EventLogger.readEventFile(context);
                            // Empty content means there is nothing to send; the attempt still
                            // returns and closes the connection.
                            if (!message.equalsIgnoreCase("")) {
                                byte[] messageBodyBytes = message.getBytes();
                                // The whole content goes out as one message to amq.fanout; a
                                // fanout exchange ignores the routing key "event". getBytes
                                // encodes with the platform default charset.
                                channel.basicPublish("amq.fanout", "event", null, messageBodyBytes);
                                channel.waitForConfirmsOrDie();
                                // The file is deleted only after the confirm, so a failed publish
                                // leaves it in place; the path is <userId>_event.txt in the app's
                                // files directory, e.g. 42_event.txt for user ID 42.
                                eventFile = new File(context.getFilesDir(), userSession.getUserModel().getUserId() + "_event" + ".txt");
                                if (eventFile.exists()) {
                                    eventFile.delete();
                                }
                            }
                            // Returning ends the thread after one successful attempt; the finally
                            // block still closes the connection.
                            return;
                        } catch (Exception e) {
                            Log.e("", "[f] " + "testmessage");
                            // Rethrown so the outer handlers decide: interruption stops the loop,
                            // and any other exception leads to another attempt.
                            throw e;
                        } finally {
                            try {
                                // Close errors are swallowed so that they cannot replace the
                                // exception being rethrown or turn a finished publish into another
                                // attempt.
                                connection.close();
                            } catch (Exception ignored) {
                            }
                        }

                    } catch (InterruptedException e) {
                        // Stops retrying when the thread is interrupted, for example while it
                        // waits for the confirm.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        publishThread.start();
    }

    /**
     * Shows a toast and sets the arbo_hub_signout flag, then checks that value. It overwrites the
     * current user's stored content with an empty model, deletes user content and clears all
     * stored data. Last, it resets preferences through resetPreservingSettings.
     */
    private void signOut(final Context context) {
        Toast.makeText(context, "User signout from Arbo app", Toast.LENGTH_SHORT).show();
        userSession.putString("arbo_hub_signout", "yes");
        if (userSession.isValueEqual("arbo_hub_signout", "yes")) {
            UserContentModel userContentModel = UserDataHelper.loadUserContent(context);
            UserContentModel model = new UserContentModel("", "", "", "", "", "false");
            // The stored record is found by the ID of the content loaded just before, so
            // loadUserContent must return a non-null model here.
            UserDataHelper.updateUserContent(context, model, userContentModel.ID);
            UserDataHelper.deleteUserContent(context, model.ID);
            UserDataHelper.clearAllData(context);
            userSession.resetPreservingSettings();
        }
    }
}
