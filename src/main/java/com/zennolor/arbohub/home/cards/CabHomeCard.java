/*
 * Shows a cab-booking title on a home-screen card and, when the booking row is tapped, opens
 * LocationMapActivity with extras chosen by the model's type string. The PlaceHolderView library
 * inflates the @Layout resource, binds the @View fields and then calls the @Resolve method, so the
 * views can only be used from onresolve onward. The click handler reads cabModel when the row is
 * tapped, not when the card is bound. Each recognised type also logs a booking event through
 * EventLogger.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.model.CabModel;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;

@Layout(R.layout.cab_home_card)
public class CabHomeCard {

    private Context context;
    /**
     * Supplies the title text, the type string that picks the switch branch, and userSettingsModel
     * with the saved home and work addresses.
     */
    private CabModel cabModel;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_cab_book_title)
    TextView bookTitleView;

    @com.mindorks.placeholderview.annotations.View(R.id.rl_ola_layout)
    RelativeLayout olaLayout;


    public CabHomeCard(Context context, CabModel cabModel) {
        this.context = context;
        this.cabModel = cabModel;
    }

    @Resolve
    public void onresolve() {
        setupClickListener();
    }

    private void setupClickListener() {

        bookTitleView.setText(cabModel.title);

        // The whole row is the tap target, and the intent is built fresh on every tap, so edits to
        // cabModel made after binding still take effect.
        olaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, LocationMapActivity.class);

                // A Java switch on a String throws NullPointerException when the value is null, so
                // cabModel.type must be set before the row is tapped.
                switch (cabModel.type) {

                    case "towork": {

                        // When no work address is saved, the three keys are still sent, holding
                        // empty strings, so LocationMapActivity always receives them.
                        if (cabModel.userSettingsModel.workAddress != null) {
                            intent.putExtra("address", cabModel.userSettingsModel.workAddress.address);
                            intent.putExtra("latitude", cabModel.userSettingsModel.workAddress.lat);
                            intent.putExtra("logitude", cabModel.userSettingsModel.workAddress.lng);

                        } else {
                            intent.putExtra("address", "");
                            intent.putExtra("latitude", "");
                            intent.putExtra("logitude", "");

                        }

                        intent.putExtra("type", "OLA");
                        context.startActivity(intent);
                        EventLogger.logBookCabTo(context, "toWork");
                    }
                    break;

                    case "tohome": {
                        // Same as the work case but uses homeAddress; here the event is logged
                        // before the activity starts rather than after.
                        if (cabModel.userSettingsModel.homeAddress != null) {
                            intent.putExtra("address", cabModel.userSettingsModel.homeAddress.address);
                            intent.putExtra("latitude", cabModel.userSettingsModel.homeAddress.lat);
                            intent.putExtra("logitude", cabModel.userSettingsModel.homeAddress.lng);
                        } else {
                            intent.putExtra("address", "");
                            intent.putExtra("latitude", "");
                            intent.putExtra("logitude", "");
                        }


                        EventLogger.logBookCabTo(context, "toHome");
                        intent.putExtra("type", "OLA");
                        context.startActivity(intent);
                    }

                    break;

                    // Outstation trips send only the type extra and no address or coordinates.
                    case "outstation": {
                        intent.putExtra("type", "OLA");
                        context.startActivity(intent);
                        EventLogger.logBookCabTo(context, "outofstation");
                    }
                    break;

                    // This matches the literal text "default", which is separate from the switch's
                    // default branch below; it logs through logBookACab instead of logBookCabTo.
                    case "default": {

                        intent = new Intent(context, LocationMapActivity.class);
                        intent.putExtra("type", "OLA");
                        context.startActivity(intent);

                        EventLogger.logBookACab(context, "Ola");
                    }
                    break;

                    // Any other type string does nothing on tap: no activity is started and
                    // nothing is logged.
                    default:
                        break;
                }
            }
        });
    }

}
