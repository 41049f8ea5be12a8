/*
 * Checks the event-log upload end to end: the app starts through its splash screen to fetch its
 * configuration, a user signs in and two events are logged to a per-user file. The test then
 * connects to the broker named in the backend's config, binds its own queue to the fanout
 * exchange, triggers the upload with an event_log_sync push, and expects both events as lines of
 * one message and the file deleted afterwards.
 */
package com.zennolor.arbohub.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.SplashActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The event-log upload against the RabbitMQ broker on this machine (Debian's rabbitmq-server,
 * started by .ci/run) that the replacement's configuration names.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogSyncTest extends MediaBackendTest {

    @Test
    public void anEventLogSyncPublishesTheLoggedEventsAndDeletesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.grantAll(app);
        // the splash fetches the configuration, the broker's host and user with it
        assertNotNull(AppHost.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 10000));
        AppTestSupport.signInWithGoogle("asha@example.com");
        EventLogger.logBookmark(app, "n1", "news", "saved");
        EventLogger.logSettings(app, "location_home");
        // The file name is the signed-in user's id followed by "_event.txt", so it can only be
        // built after sign-in.
        File log = new File(app.getFilesDir(), AppPreferences.getInstance(app).getUserModel().getUserId() + "_event.txt");
        assertTrue(log.exists());

        JsonObject config = backend.data.getAsJsonObject("backend").getAsJsonObject("config");
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(config.get("RABBIT_MQ_HOST").getAsString());
        factory.setUsername(config.get("RABBIT_MQ_USERNAME").getAsString());
        factory.setPassword(config.get("RABBIT_MQ_PASSWORD").getAsString());
        try (Connection connection = factory.newConnection()) {
            Channel channel = connection.createChannel();
            // A queue declared without arguments gets a server-generated name and is exclusive to
            // this connection; it is bound before the push because a fanout exchange copies
            // messages only to queues already bound, ignoring the routing key.
            String queue = channel.queueDeclare().getQueue();
            channel.queueBind(queue, "amq.fanout", "");
            PushNotificationsTest.push(app, "type", "event_log_sync");
            // A one-element array lets the lambda keep the message it fetched.
            GetResponse[] got = new GetResponse[1];
            await(() -> {
                try {
                    // basicGet with autoAck true removes the message as it reads it and returns
                    // null while the queue is empty, which keeps the wait going.
                    return (got[0] = channel.basicGet(queue, true)) != null;
                } catch (IOException e) {
                    // The await lambda cannot throw checked exceptions, so the IOException is
                    // wrapped.
                    throw new UncheckedIOException(e);
                }
            });
            assertNotNull("nothing published", got[0]);
            // One line per logged event, in logging order: the bookmark first, the settings change
            // second.
            String[] lines = new String(got[0].getBody()).split("\n");
            assertEquals(2, lines.length);
            assertTrue(lines[0], lines[0].startsWith("bookmark,") && lines[0].contains(",n1,news,saved,"));
            assertTrue(lines[1], lines[1].startsWith("settings,") && lines[1].contains(",location_home,"));
            await(() -> !log.exists());
            assertFalse(log.exists());
        }
    }
}
