// Stand-in for com.uber.sdk.android.rides.RideRequestButton (Uber rides SDK): a button that opens the ride request deeplink built from its
// parameters in the Uber app, or, when that is not installed, its fallback (the mobile web page or the app's store page). No Uber server is asked.
package com.uber.sdk.android.rides;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.uber.sdk.android.core.Deeplink;
import com.uber.sdk.android.core.UberSdk;
import com.uber.sdk.core.client.ServerTokenSession;
import com.uber.sdk.core.client.SessionConfiguration;

/**
 * A tap never opens an in-app ride request screen or asks Uber's servers for anything: requestRide
 * always goes to the deeplink or its fallback, whereas the Uber SDK's button can also show
 * estimates loaded from its servers.
 */
public class RideRequestButton extends Button {

    private Deeplink.Fallback fallback = Deeplink.Fallback.APP_INSTALL;
    private RideParameters parameters;
    private ServerTokenSession session;
    private RideRequestButtonCallback callback;

    public RideRequestButton(Context context) {
        super(context);
        setText("Ride there with Uber");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRide();
            }
        });
    }

    public void setDeeplinkFallback(Deeplink.Fallback fallback) {
        this.fallback = fallback;
    }

    public void setRideParameters(RideParameters parameters) {
        this.parameters = parameters;
    }

    public void setSession(ServerTokenSession session) {
        this.session = session;
    }

    public void setCallback(RideRequestButtonCallback callback) {
        this.callback = callback;
    }

    /**
     * The behaviour is ignored here, unlike the Uber SDK, where an activity behaviour makes a tap
     * open its in-app ride request screen instead of the deeplink.
     */
    public void setRequestBehavior(RideRequestBehavior behavior) {
    }

    /** Ride estimates come from Uber's servers, which can't be reached here: the callback gets the error. */
    public void loadRideInformation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(new IllegalStateException("ride information is not available"));
            }
        });
    }

    /** The ride request deeplink: uber://?client_id=..&action=setPickup&pickup[latitude]=..&dropoff[..]=.. */
    public Uri getDeeplinkUri() {
        SessionConfiguration config = session != null ? session.getAuthenticator() : UberSdk.getDefaultSessionConfiguration();
        Uri.Builder b = new Uri.Builder().scheme("uber").authority("")
                .appendQueryParameter("client_id", config != null ? config.getClientId() : null)
                .appendQueryParameter("action", "setPickup");
        RideParameters p = parameters != null ? parameters : new RideParameters.Builder().build();
        if (p.pickupLatitude == null) {
            b.appendQueryParameter("pickup", "my_location");
        } else {
            location(b, "pickup", p.pickupLatitude, p.pickupLongitude, p.pickupNickname, p.pickupAddress);
        }
        if (p.dropoffLatitude != null) location(b, "dropoff", p.dropoffLatitude, p.dropoffLongitude, p.dropoffNickname, p.dropoffAddress);
        return b.build();
    }

    private static void location(Uri.Builder b, String which, Double lat, Double lng, String nickname, String address) {
        b.appendQueryParameter(which + "[latitude]", String.valueOf(lat));
        b.appendQueryParameter(which + "[longitude]", String.valueOf(lng));
        if (nickname != null && !nickname.isEmpty()) b.appendQueryParameter(which + "[nickname]", nickname);
        if (address != null && !address.isEmpty()) b.appendQueryParameter(which + "[formatted_address]", address);
    }

    void requestRide() {
        Uri deeplink = getDeeplinkUri();
        Intent app = new Intent(Intent.ACTION_VIEW, deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (app.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(app);
            return;
        }
        Uri web = fallback == Deeplink.Fallback.MOBILE_WEB
                ? Uri.parse("https://m.uber.com/ul/?" + deeplink.getEncodedQuery())
                : Uri.parse("https://play.google.com/store/apps/details?id=com.ubercab");
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, web).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(e);
        }
    }
}
