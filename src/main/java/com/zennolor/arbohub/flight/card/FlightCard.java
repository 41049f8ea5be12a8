/*
 * Shows a single tappable image card that opens the flights flow of the ixigo SDK. The constructor
 * only stores the context and the image URL. onResovle, which runs when the placeholder view binds
 * the card, sizes and loads the image and then attaches the click handler that launches the SDK.
 */
package com.zennolor.arbohub.flight.card;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

import com.ixigo.android.sdk.FunnelMode;
import com.ixigo.android.sdk.IxigoSdk;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;

@Layout(R.layout.ixigo_flight_card)
public class FlightCard {

    private Context context;
    @com.mindorks.placeholderview.annotations.View(R.id.iv_ixigo)
    AppCompatImageView ixigoImage;
    @com.mindorks.placeholderview.annotations.View(R.id.cv_parent)
    CardView cardView;
    private String strtext = "";

    /**
     * The uri argument is the address of the image loaded into ixigoImage; the tap handler does
     * not open it.
     */
    public FlightCard(Context context, String uri) {
        this.context = context;
        strtext = uri;
    }

    @Resolve
    public void onResovle() {
        // The 16:9 height is applied before loading, so the image view already has its final size
        // when the placeholder and the loaded image are drawn.
        ViewUtils.setHeightFor16By9(context, ixigoImage);

        ViewUtils.loadImageWithPlaceholder(context, ixigoImage, strtext, context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        cardView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The click is logged every time, even when the SDK
                                            // is not initialised and nothing else happens.
                                            EventLogger.logIxigo(context);
                                            if(!IxigoSdk.isInitialized()){
                                                return;
                                            }
                                            // Only reached when the SDK is initialised. The context must
                                            // then be a HomeActivity, or this cast throws
                                            // ClassCastException.
                                            IxigoSdk.getInstance().launchFlights((HomeActivity)context, FunnelMode.FLIGHTS);
                                        }
                                    }

        );


    }

}
