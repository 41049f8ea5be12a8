/*
 * Shows anniversary entries as a column of rows, each with call, SMS and WhatsApp buttons, above a
 * banner ad. The list comes in through the constructor. onCreateView inflates one row per entry
 * into a LinearLayout, binds its name and date, and uses the wished flag to choose between the
 * action buttons and a done marker. An empty list shows a fallback layout instead. Button clicks
 * pass the entry's phone number to dialNumber, sendSms or openWhatsApp, which start intents from
 * the hosting activity.
 */
package com.zennolor.arbohub.celebrations.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

public class AnniversariesFragment extends Fragment {

    LinearLayout anniversariesContainer;
    RelativeLayout mainLayout;
    AdView adView;

    /**
     * Both constructors replace this empty list with the list they are given, kept by reference.
     * That list must not be null, since onCreateView calls size() on it.
     */
    List<CalendarEvent> events = new ArrayList<CalendarEvent>();

    @SuppressLint("ValidFragment")
    public AnniversariesFragment(List<CalendarEvent> eventsPassed) {
        events = eventsPassed;
    }

    /**
     * Android recreates fragments through the no-argument constructor, so this one reads the
     * shared upcoming-anniversaries list at that moment.
     */
    public AnniversariesFragment() {
        this(MyApplication.upcomingAnniversaries);
    }

    public void sendSms(Context context, String phoneNumber){
        // Uri.fromParts encodes the number, so characters such as "+" or spaces stay part of the
        // number instead of being read as URI syntax.
        Intent uri = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
        context.startActivity(uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anniversaries, container, false);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = (AdView)view.findViewById(R.id.ad_view);
        adView.loadAd(adRequest);

        anniversariesContainer = view.findViewById(R.id.anniversariesList);
        mainLayout = view.findViewById(R.id.rl_main);
        if (events.size() > 0) {

            for (CalendarEvent event : events) {
                // Because the parent is null here, the row root's layout attributes from XML are
                // not applied when the row is added to the container.
                View rowLayout = inflater.inflate(R.layout.item_celebrations_row, null);

                TextView tv_name = (TextView) rowLayout.findViewById(R.id.tv_name);
                ImageView callImage = rowLayout.findViewById(R.id.iv_call);
                ImageView messageImage = rowLayout.findViewById(R.id.iv_message);
                ImageView whatsAppImage = rowLayout.findViewById(R.id.iv_whatsapp);
                ImageView iv_done = rowLayout.findViewById(R.id.iv_done);
                TextView tv_wished = rowLayout.findViewById(R.id.tv_wished);
                TextView tv_date = rowLayout.findViewById(R.id.tv_date);
                callImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own loop entry, so a click always uses that
                        // row's number. getActivity() is read at click time.
                        dialNumber(getActivity(), event.phoneNumber);
                    }
                });

                messageImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSms(getActivity(), event.phoneNumber);
                    }
                });

                whatsAppImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWhatsApp(event.phoneNumber);
                    }
                });

                tv_date.setText(event.birthdayDate);
                tv_name.setText(event.getTitle());
                // Both branches set all five views, so a row shows either the three actions or the
                // done marker with its label, never a mix.
                if (event.isWished) {
                    callImage.setVisibility(View.GONE);
                    messageImage.setVisibility(View.GONE);
                    whatsAppImage.setVisibility(View.GONE);
                    iv_done.setVisibility(View.VISIBLE);
                    tv_wished.setVisibility(View.VISIBLE);
                } else {
                    callImage.setVisibility(View.VISIBLE);
                    messageImage.setVisibility(View.VISIBLE);
                    whatsAppImage.setVisibility(View.VISIBLE);
                    iv_done.setVisibility(View.GONE);
                    tv_wished.setVisibility(View.GONE);
                }
                anniversariesContainer.addView(rowLayout);
            }
        } else {
            // With no entries, the fallback layout is shown and the empty row container is hidden.
            mainLayout.setVisibility(View.VISIBLE);
            anniversariesContainer.setVisibility(View.GONE);
        }

        return view;
    }

    public void dialNumber(Context context, String phone){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+ phone));
        context.startActivity(intent);
    }

    private void openWhatsApp(String phone) {
        try {
            Uri uri = Uri.parse("smsto:"+phone);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            // If WhatsApp is not installed, startActivity throws ActivityNotFoundException, and
            // the catch shows a short toast instead.
            getActivity().startActivity(i);
        } catch(Exception e) {
            Toast.makeText(getActivity(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
