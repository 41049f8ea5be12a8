// Stand-in for com.google.android.gms.common.api.GoogleApiClient: keeps its context and APIs; connecting needs no Play services here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final Context context;
    private final List<Api<?>> apis;
    private boolean connected;

    private GoogleApiClient(Context context, List<Api<?>> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        // Just sets the flag; the library connects asynchronously and calls connection listeners.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    /** Ends the activity's management of this client and disconnects it. */
    public void stopAutoManage(FragmentActivity activity) {
        disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        /** The client is connected for the activity's life, as auto-management does. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // The activity and listener are ignored; build connects at once, and nothing
            // disconnects on the activity's stop.
            autoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, new ArrayList<>(apis));
            if (autoManage) client.connect();
            return client;
        }
    }
}
