/*
 * Shows device storage figures and the sizes of the public media folders in a data-bound layout.
 * onCreateView inflates the binding, then refreshStorage fills the total, free and used rows and a
 * progress bar from StatFs on the data directory. Those figures pass through GB strings and are
 * parsed back into numbers. The folder rows are filled only once both external-storage permissions
 * are held. If they are not, the fragment requests them and onRequestPermissionsResult loads the
 * folder sizes after the grant. Each folder total comes from an iterative walk of its tree. A
 * folder whose total is zero has its row and divider hidden.
 */
package com.zennolor.arbohub.phoneStats.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.DetailBaseBinding;
import com.zennolor.arbohub.common.util.EventLogger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Stack;

public class StorageFragment extends Fragment {

    /**
     * Set in onCreateView; every method that touches the views reads it, so none of them may run
     * before inflation.
     */
    DetailBaseBinding binding;

    /**
     * Always divides by 1024^3 and labels the result GB, whatever the size. For example,
     * 1,610,612,736 bytes gives "1.5 GB". Zero or negative input gives the bare "0" with no unit.
     */
    public static String formatGb(long bytes) {
        if (bytes <= 0)
            return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, 3))
                + " " + units[3];
    }

    /**
     * Picks the unit from the floor of log base 1024 of the size. For example, 1,572,864 bytes
     * gives a log of 2.06, which floors to index 2, so the result is "1.5 MB". The pattern keeps
     * at most one fraction digit. Zero or negative input gives "0".
     */
    public static String formatSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    /**
     * Reverses the formatting above using the default locale's symbols. Grouping marks are dropped
     * and the decimal mark becomes '.', then the number before the first space is returned. For
     * example, "1,234.5 GB" gives 1234.5. A string with no space, such as "0", gives 0.0.
     */
    public double parseFormattedSize(String formattedSize) {
        java.text.DecimalFormatSymbols symbols = new DecimalFormat().getDecimalFormatSymbols();
        formattedSize = formattedSize.replace(String.valueOf(symbols.getGroupingSeparator()), "")
                .replace(symbols.getDecimalSeparator(), '.');
        if (formattedSize.contains(" ")) {
            return Double.valueOf(formattedSize.substring(0, formattedSize.indexOf(" ")));
        } else {
            return 0.0;
        }
    }

    /**
     * Capacity of the data partition is the block count times the block size, returned as a GB
     * string.
     */
    public static String getTotalSpace() {
        StatFs mStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long mBlockSize = mStatFs.getBlockSizeLong();
        long mTotal = mStatFs.getBlockCountLong() * mBlockSize;
        return formatGb(mTotal);
    }

    /**
     * Uses the blocks StatFs reports as available to apps, times the block size, returned as a GB
     * string.
     */
    public static String getAvailableSpace() {
        StatFs mStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long mBlockSize = mStatFs.getBlockSizeLong();
        long mAvailableCount = mStatFs.getAvailableBlocksLong() * mBlockSize;
        return formatGb(mAvailableCount);
    }

    private void refreshStorage() {
        try {
            DecimalFormat df = new DecimalFormat("##.##");
            // Both figures are in GB because both strings come from formatGb. For example, total
            // 64 and free 20.5 give used 43.5.
            double total = parseFormattedSize(getTotalSpace());
            double free = parseFormattedSize(getAvailableSpace());
            double used = total - free;
            // The bar works in whole GB. In the example above the max is 64 and the progress is
            // 43, because both casts truncate.
            binding.progressBar.setMax((int) total);
            binding.tvFifthRowText.setText(df.format(used) + " GB");
            binding.tvFirstRowText.setText(getAvailableSpace());
            binding.tvSecondRowText.setText(getTotalSpace());
            binding.progressBar.setProgress((int) used);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // getContext() must be non-null here, which holds while the fragment is attached, as it is
        // in onCreateView.
        int readPermission = ContextCompat.checkSelfPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(this.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");

        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            loadMediaFolderSizes();
        } else {
            // Request code 1 is the one onRequestPermissionsResult checks. WRITE is listed first,
            // so its result is the one at index 0.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    public void loadMediaFolderSizes() {
        File dcimFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        File picturesFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        // DCIM and Pictures are summed in bytes before formatting, so they share one row. The "0"
        // test below is true only when the combined byte count is zero.
        String dcimAndPictureSize = formatSize(getFolderSizeBytes(picturesFile) + getFolderSizeBytes(dcimFile));
        if (dcimAndPictureSize.equalsIgnoreCase("0")) {
            binding.rlThirdRow.setVisibility(View.GONE);
            binding.viewDividerThree.setVisibility(View.GONE);
        } else {
            binding.tvThirdRowText_2.setText(dcimAndPictureSize);
        }

        File downlaodsFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        // A missing or unreadable folder gives no entries, so its size formats to "0" and its row
        // is hidden.
        String downlaodSize = getFormattedFolderSize(downlaodsFile);
        if (downlaodSize.equalsIgnoreCase("0")) {
            binding.rlSecondRow.setVisibility(View.GONE);
            binding.viewDividerTwo.setVisibility(View.GONE);
        } else {
            binding.tvThirdRowText.setText(downlaodSize);

        }

        File moviesFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
        String movieSize = getFormattedFolderSize(moviesFile);
        if (movieSize.equalsIgnoreCase("0")) {
            binding.rlFifthRow.setVisibility(View.GONE);
            binding.viewDividerFive.setVisibility(View.GONE);
        } else {
            binding.tvFooterText.setText(movieSize);
        }

        File musicFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        String musicSize = getFormattedFolderSize(musicFile);
        if (musicSize.equalsIgnoreCase("0")) {
            binding.rlFourthRow.setVisibility(View.GONE);
            binding.viewDividerFour.setVisibility(View.GONE);

        } else {
            binding.tvFourthRowText.setText(musicSize);
        }

        File docsFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        String docsSize = getFormattedFolderSize(docsFile);
        if (docsSize.equalsIgnoreCase("0")) {
            binding.rlFirstRow.setVisibility(View.GONE);
            binding.viewDividerOne.setVisibility(View.GONE);
        } else {
            binding.tvSecondRowText_2.setText(docsSize);
        }

        Log.e("TAG", "DATA");

    }

    /**
     * Inflates without attaching to the container; the returned root is what gets attached.
     * refreshStorage runs right after binding is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_storage, container, false);
        refreshStorage();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only grantResults[0] is checked, which is WRITE_EXTERNAL_STORAGE in the request
            // order above.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMediaFolderSizes();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventLogger.logPhoneStats(getContext(), "Storage");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && binding != null) {
            TextView subtitle = binding.tvSecondRowText;
        }
    }

    /**
     * Walks the tree with an explicit stack of directories instead of recursion. Each popped
     * directory's files add their length and its subdirectories are pushed. listFiles() returns
     * null for a non-directory or an unreadable one, and those are skipped. Returns the total
     * through formatSize.
     */
    private String getFormattedFolderSize(File file) {
        long size = 0;
        Stack stack = new Stack();
        stack.clear();
        stack.push(file);
        while (!stack.isEmpty()) {
            File child, directory = (File) stack.pop();
            File[] files = directory.listFiles();
            if (files != null) {
                for (File fileItem : files) {
                    child = fileItem;
                    if (child.isDirectory()) {
                        stack.push(child);
                    } else {
                        size += child.length();
                    }

                }
            }
        }
        return formatSize(size);
    }

    /**
     * Same walk as getFormattedFolderSize, but it returns raw bytes so callers can add several
     * folders before formatting.
     */
    private long getFolderSizeBytes(File file) {
        long size = 0;
        Stack stack = new Stack();
        stack.clear();
        stack.push(file);
        while (!stack.isEmpty()) {
            File child, directory = (File) stack.pop();
            File[] files = directory.listFiles();
            if (files != null) {
                for (File fileItem : files) {
                    child = fileItem;
                    if (child.isDirectory()) {
                        stack.push(child);
                    } else {
                        size += child.length();
                    }

                }
            }
        }
        return size;
    }
}
