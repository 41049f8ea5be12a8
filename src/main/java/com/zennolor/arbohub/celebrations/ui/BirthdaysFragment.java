/*
 * Shows birthday entries as rows with call, SMS and WhatsApp buttons, above a banner ad, and logs
 * each button click through EventLogger. The list is given to the constructor. onCreateView builds
 * one row per entry into a LinearLayout, binds name and date, and swaps the action buttons for a
 * done marker when the entry is already wished. An empty list shows a fallback layout. Each click
 * first starts its intent through dialNumber, sendSms or openWhatsApp, then logs a celebration
 * event.
 */
package com.zennolor.arbohub.celebrations.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.zennolor.arbohub.common.ui.BaseFragment;
import com.zennolor.arbohub.common.util.EventLogger;

import java.util.ArrayList;
import java.util.List;

public class BirthdaysFragment extends BaseFragment {

    LinearLayout birthdaysContainer;
    RelativeLayout mainLayout;
    AdView adView;

    /**
     * Android recreates fragments through the no-argument constructor, so this one reads
     * MyApplication.monthBirthdays at that moment.
     */
    public BirthdaysFragment() {
        this(MyApplication.monthBirthdays);
    }

    @SuppressLint("ValidFragment")
    public BirthdaysFragment(List<CalendarEvent> eventsPassed) {
        events = eventsPassed;
    }

    /**
     * Although declared after the constructors, this field is initialised before their bodies run,
     * so the constructor's assignment wins. The list is kept by reference and must not be null,
     * because onCreateView calls size() on it.
     */
    List<CalendarEvent> events = new ArrayList<CalendarEvent>();

    public void sendSms(Context context, String phoneNumber) {
        // ACTION_VIEW with an sms: URI opens a messaging app addressed to the number, with no
        // message body filled in.
        Intent uri = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
        context.startActivity(uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthdays, container, false);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = (AdView) view.findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        birthdaysContainer = view.findViewById(R.id.birthdaysList);
        mainLayout = view.findViewById(R.id.rl_main);
        if (events.size() > 0) {


            for (CalendarEvent event : events) {
                // Because the parent is null here, the row root's layout attributes from XML are
                // not applied when it is added to the container.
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
                        // The log call comes after the intent, so if startActivity throws, no
                        // click is logged.
                        dialNumber(getActivity(), event.phoneNumber);
                        EventLogger.logCelebration(getActivity(), "Call click", getClass().getSimpleName());
                    }
                });

                messageImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSms(getActivity(), event.phoneNumber);
                        EventLogger.logCelebration(getActivity(), "Message click", getClass().getSimpleName());
                    }
                });

                whatsAppImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openWhatsApp catches its own failure, so the log below runs whether or
                        // not WhatsApp opened.
                        openWhatsApp(event.phoneNumber);
                        EventLogger.logCelebration(getActivity(), "What'sapp click", getClass().getSimpleName());
                    }
                });

                tv_name.setText(event.getTitle());
                tv_date.setText(event.birthdayDate);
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
                birthdaysContainer.addView(rowLayout);
            }
        } else {
            // With no entries, the fallback layout is shown and the empty row container is hidden.
            mainLayout.setVisibility(View.VISIBLE);
            birthdaysContainer.setVisibility(View.GONE);
        }
        return view;
    }

    public void dialNumber(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    private void openWhatsApp(String phone) {
        try {
            Uri uri = Uri.parse("smsto:" + phone);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            // If WhatsApp is not installed, startActivity throws ActivityNotFoundException, which
            // the catch turns into a short toast.
            getActivity().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
