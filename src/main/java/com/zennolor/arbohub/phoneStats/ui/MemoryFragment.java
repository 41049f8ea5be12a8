/*
 * Shows RAM figures on a data-bound layout. When the view is created, showMemory asks the
 * ActivityManager for a MemoryInfo snapshot. It writes the available, total and used sizes,
 * formatted by StorageFragment.formatSize, and the used share as a percent.
 */
package com.zennolor.arbohub.phoneStats.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractLoadingBinding;
import com.zennolor.arbohub.common.util.EventLogger;

/**
 * Memory tab: available, total and used RAM, with the used share as progress.
 */
public class MemoryFragment extends Fragment {

    AbstractLoadingBinding binding;

    private void showMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Used memory is derived, not reported: total minus available.
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        binding.titleText.setText(StorageFragment.formatSize(memoryInfo.availMem));
        binding.subtitleText.setText(StorageFragment.formatSize(memoryInfo.totalMem));
        binding.statusText.setText(StorageFragment.formatSize(used));
        binding.progressBar.setMax(100);
        if (memoryInfo.totalMem > 0) {
            // Computed in long before the cast, so the product does not overflow: 3 GB used of 4
            // GB gives 75. A total of 0 skips this, leaving the bar at 0.
            binding.progressBar.setProgress((int) (used * 100 / memoryInfo.totalMem));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding has to exist before showMemory, which writes into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory, container, false);
        showMemory();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventLogger.logPhoneStats(getContext(), "Memory");
    }
}
