package com.zennolor.arbohub.menu.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.HomeGridBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;

public class BillPayActivity extends BaseActivity implements View.OnClickListener {

    private AdView adView;
    HomeGridBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bill_pay);
        // Called right after setContentView so the screen enters with the slide animations instead
        // of the default transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad view is looked up by id rather than through the binding. The request carries only
        // the builder's defaults.
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        // Tapping the banner closes this screen, just as back would.
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillPayActivity.this.finish();
            }
        });
        // All twelve tiles share this activity as listener, and onClick tells them apart by view
        // id. A tile whose id is not in the switch falls to the default mobile recharge link.
        PressScaleAnimator.attach(binding.rlTenth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlFourth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlThird).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlEighth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlSixth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlFifth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlTwelfth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlSeventh).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlNinth).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlSecond).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlFirst).setOnClickListener(this);
        PressScaleAnimator.attach(binding.rlEleventh).setOnClickListener(this);

    }

    @Override
    public void retryNetwork(String type) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged in onResume, so coming back from the MobiKwik app or the store counts as a new
        // page visit.
        EventLogger.logPageVisit(this, "Bill_Pay_Page");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String page = "mobikwik://recharge/mobile";
        switch (id){
            case R.id.rl_postpaid:
                EventLogger.logBillPay(this, "post_paid_bill_pay");
                page = "mobikwik://recharge/mobile/";
                break;
            case R.id.rl_chalan:
                EventLogger.logBillPay(this, "challan_bill_pay");
                page = "mobikwik://recharge/trafficchallan";
                break;
            case R.id.rl_datacard:
                EventLogger.logBillPay(this, "datacard_bill_pay");
                page = "mobikwik://recharge/datacard/";
                break;
            case R.id.rl_dth:
                EventLogger.logBillPay(this, "dth_bill_pay");
                page = "mobikwik://recharge/dth/";
                break;
            case R.id.rl_broadband:
                EventLogger.logBillPay(this, "broadband_bill_pay");
                page = "mobikwik://recharge/broadband";
                break;
            case R.id.rl_electricity:
                EventLogger.logBillPay(this, "electricity_bill_pay");
                page = "mobikwik://recharge/electricity/";
                break;
            case R.id.rl_gas:
                EventLogger.logBillPay(this, "gas_bill_pay");
                page = "mobikwik://recharge/gas/";
                break;
            case R.id.rl_insurance:
                EventLogger.logBillPay(this, "insurance_bill_pay");
                page = "mobikwik://recharge/insurance/";
                break;
            case R.id.rl_landline:
                EventLogger.logBillPay(this, "landline_bill_pay");
                page = "mobikwik://recharge/landline/";
                break;
            case R.id.rl_offers:
                EventLogger.logBillPay(this, "offers_bill_pay");
                page = "mobikwik://offers";
                break;
            case R.id.rl_recharge:
                EventLogger.logBillPay(this, "recharge_bill_pay");
                break;
            case R.id.rl_water:
                EventLogger.logBillPay(this, "water_bill_pay");
                page = "mobikwik://recharge/water/";
                break;
            default:
                EventLogger.logBillPay(this, "recharge_bill_pay");
                page = "mobikwik://recharge/mobile";
                break;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(page));
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mobikwik_new")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mobikwik_new")));
            }
        }
    }
}
