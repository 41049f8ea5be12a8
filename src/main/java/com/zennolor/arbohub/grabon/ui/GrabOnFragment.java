/*
 * Shows a coupon list in a RecyclerView with a banner ad. The coupons go into the arguments Bundle
 * under "coupons". onCreateView reads them back from there, loads the ad and builds the layout
 * manager and CouponAdapter over that list.
 */
package com.zennolor.arbohub.grabon.ui;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AdListBaseBinding;
import com.zennolor.arbohub.coupon.adapter.CouponAdapter;
import com.zennolor.arbohub.coupon.model.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The list arrives through the constructor and is kept in the arguments too, so a fragment the
 * system re-creates (after a rotation) shows the same coupons.
 */
@SuppressLint("ValidFragment")
public class GrabOnFragment extends Fragment {
    private AdListBaseBinding binding;
    private List<Coupon> coupons= new ArrayList<>();
    private CouponAdapter couponAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Needed by the system to re-create the fragment. An instance built with this constructor must
     * still have a "coupons" argument set before onCreateView, which dereferences getArguments().
     */
    public GrabOnFragment() {
    }

    public GrabOnFragment(List<Coupon> coupons) {
        this.coupons = coupons;
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and the
        // List interface given to the constructor does not guarantee one.
        args.putSerializable("coupons", new ArrayList<>(coupons));
        setArguments(args);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        binding.rvData.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that changes to the items do not change its own size.
        binding.rvData.setHasFixedSize(true);

        couponAdapter = new CouponAdapter(getContext(), coupons);
        binding.rvData.setAdapter(couponAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grabon, container, false);
        // Overwrites the field with the list read from the arguments, so the adapter below shows
        // that list, not the field set by the constructor.
        coupons = (List<Coupon>) getArguments().getSerializable("coupons");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        binding.adView.loadAd(adRequest);

        // Must follow the inflate above, because setupRecyclerView reads binding.rvData.
        setupRecyclerView();
        return binding.getRoot();
    }

}
