package com.zennolor.arbohub.flight.card;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

import com.ixigo.android.sdk.d_2;
import com.ixigo.android.sdk.e;
import com.mindorks.placeholderview.h.c_2;
import com.mindorks.placeholderview.h.g;
import com.mindorks.placeholderview.h.h;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;

@c_2(R.layout.ixigo_flight_card)
public class FlightCard {

    private Context context;
    @h(R.id.iv_ixigo)
    AppCompatImageView ixigoImage;
    @h(R.id.cv_parent)
    CardView cardView;
    private String strtext = "";

    /**
     * uri is the image loaded in onResovle; it replaces the "" default.
     */
    public FlightCard(Context context, String uri) {
        this.context = context;
        strtext = uri;
    }

    @g
    public void onResovle() {
        ViewUtils.setHeightFor16By9(context, ixigoImage);

        ViewUtils.loadImageWithPlaceholder(context, ixigoImage, strtext, context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        cardView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The click is logged every time, even when e.e()
                                            // returns false and nothing else happens.
                                            EventLogger.logIxigo(context);
                                            if(!e.e()){
                                                return;
                                            }
                                            // Only reached when e.e() is true. The context must
                                            // then be a HomeActivity, or this cast throws
                                            // ClassCastException.
                                            e.c().a((HomeActivity)context, d_2.c);
                                        }
                                    }

        );


    }

}
