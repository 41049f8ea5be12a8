/*
 * Shows a festival image and its HTML message, taken from a JSON intent extra, and lets the user
 * share or download the image. onCreate starts a shimmer and hides the share area. parseIntentData
 * then decodes "festival_data" with Gson, and displayFestival builds imageUrl, loads the image,
 * wires the share and download areas, and swaps the shimmer for the share area. Each action
 * downloads the image again from imageUrl on an AsyncTask and decodes it to a Bitmap. Back on the
 * main thread, sharing inserts the bitmap into the media store and opens a chooser, while
 * downloading writes a timestamped JPEG into the public Downloads folder and registers it with the
 * gallery.
 */
package com.zennolor.arbohub.festival.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.FestivalBaseBinding;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a festival greeting image with its message and lets the user share or download the image.
 */
public class FestivalActivity extends BaseActivity {


    /**
     * Stays null unless the intent has a "festival_data" extra; in that case the shimmer keeps
     * running and no action handlers are set.
     */
    FestivalDataItemModel festivalData;
    FestivalBaseBinding binding;
    ImageView backButton;
    TextView headerText;

    private void parseIntentData() {
        Intent intent = getIntent();

        // Any exception from parsing or from displayFestival is caught and its message shown as a
        // toast.
        try {
            if (intent.hasExtra("festival_data")) {
                String festivalJsonData = intent.getStringExtra("festival_data");
                festivalData = new Gson().fromJson(festivalJsonData, FestivalDataItemModel.class);
                displayFestival();
            }
        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Set in displayFestival and read later by the share and download handlers when they run.
     */
    String imageUrl;

    private void setupViews() {
        backButton = findViewById(R.id.iv_back_arrow);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        headerText = findViewById(R.id.tv_header);
        headerText.setText(getResources().getString(R.string.celebrations));
    }

    public void displayFestival() {
        // The resolution preference goes between the base URL and the image path. For example,
        // resolution "hd" and path "/fest/a.jpg" give base_image_url + "hd/fest/a.jpg".
        String resolution = AppPreferences.getInstance(this).getString2("image_resolution");
        // Any path containing "http" anywhere is used as is, without the base URL or resolution.
        if (festivalData.getFull_image().contains("http")) {
            imageUrl = festivalData.getFull_image();
            ViewUtils.loadImageWithPlaceholder(this, binding.iconImage,
                    imageUrl,
                    getResources().getDrawable(R.drawable.ic_default_placeholder));
        } else {
            imageUrl = MyApplication.config.base_image_url + resolution + festivalData.getFull_image();
            ViewUtils.loadImageWithPlaceholder(this, binding.iconImage,
                    imageUrl,
                    getResources().getDrawable(R.drawable.ic_default_placeholder));

        }
        // The message is rendered as HTML, so markup in it shows as formatting instead of raw
        // tags.
        binding.messageText.setText(Html.fromHtml(festivalData.getMessage()));

        // A tap on the content area shares the image; the download area below saves it instead.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                URL url = null;

                try {
                    url = ApiClientFactory.url(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Toast.makeText(FestivalActivity.this, "Sorry! Couldnt get bitmap image", Toast.LENGTH_SHORT).show();
                    return;
                }
                new DownloadAndShareTask().execute(url);
            }
        });
        binding.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                URL url = null;

                try {
                    url = ApiClientFactory.url(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Toast.makeText(FestivalActivity.this, "Sorry! Couldnt download image", Toast.LENGTH_SHORT).show();
                    return;
                }
                new DownloadAndSaveTask().execute(url);
            }
        });

        // The shimmer is stopped and the share area shown only after both handlers are set.
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.shareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        // The binding must exist before parseIntentData runs, because displayFestival uses it.
        binding = DataBindingUtil.setContentView(FestivalActivity.this, R.layout.activity_festival);
        binding.shimmerLayout.startShimmerAnimation();
        binding.shareLayout.setVisibility(View.GONE);

        setupViews();
        // Runs after setupViews, so the header is already set even if parsing fails.
        parseIntentData();
    }

    /**
     * No network retry actions are defined for this screen.
     */
    @Override
    public void retryNetwork(String action) {
    }

    // Downloads the image and opens the share chooser with it
    private class DownloadAndShareTask extends AsyncTask<URL, Void, Bitmap> {

        /**
         * Created with each task instance, so every share gets its own dialog.
         */
        ProgressDialog progressDialog = new ProgressDialog(FestivalActivity.this);

        @Override
        protected Bitmap doInBackground(URL... urls) {
            // Only the first URL is used.
            URL url = urls[0];
            HttpURLConnection connection = null;

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                // The return value is computed before the finally block disconnects, so the stream
                // is fully decoded first. decodeStream returns null for data it cannot decode,
                // which onPostExecute treats the same as a failed download.
                return BitmapFactory.decodeStream(bufferedInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached after an IOException; the caller shows the failure toast.
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage(getResources().getString(R.string.just_a_moment_tag));
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The dialog is dismissed on both success and failure before the result is handled.
            progressDialog.dismiss();

            if (result != null) {
                shareBitmap(result);
            } else {
                Toast.makeText(FestivalActivity.this, "Sorry! Couldnt get bitmap image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Downloads the image and saves it to the public Downloads folder
    private class DownloadAndSaveTask extends AsyncTask<URL, Void, Bitmap> {

        ProgressDialog progressDialog = new ProgressDialog(FestivalActivity.this);

        @Override
        protected Bitmap doInBackground(URL... urls) {
            URL url = urls[0];
            HttpURLConnection connection = null;

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                // Same download and decode steps as the share task; a null result means the image
                // could not be fetched or decoded.
                return BitmapFactory.decodeStream(bufferedInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage(getResources().getString(R.string.image_downloading_tag));
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();

            if (result != null) {
                // The timestamp has one-second resolution, so two saves within the same second
                // produce the same file name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                saveImageToDownloads(result, timeStamp);
            } else {
                Toast.makeText(FestivalActivity.this, "Sorry! Couldnt download image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shares the bitmap as image/jpeg through a chooser, granting read permission on the
     * media-store URI to the receiving app.
     */
    public void shareBitmap(Bitmap bitmap) {

        Uri imgUri = bitmapToUri(this, bitmap);
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, imgUri);
        i.setType("image/jpeg");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(i, "Share image using"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the bitmap in the device media store under the title "temp" and returns the content
     * URI string that insertImage gives back, parsed into a Uri.
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        path = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bitmap, "temp", null);
        return Uri.parse(path);
    }

    private void saveImageToDownloads(Bitmap finalBitmap, String timeStamp) {
        // Saves into the shared Downloads directory and creates it if it does not exist yet.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        File myDir = new File(root);

        // The file name is "Image-" plus the timestamp plus ".jpg".
        final String fname = "Image" + "-" + timeStamp + ".jpg";
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        File file = new File(myDir, fname);
        // An existing file with the same name, from a save in the same second, is deleted and
        // overwritten.
        if (file.exists()) file.delete();
        Log.i("LOAD", root + fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The JPEG is written at quality 90, then flushed and closed before the file is
            // registered with the gallery.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            addToGallery(file.getPath(), this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Sorry! Couldnt download image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts a media-store row pointing at the saved file's path, with JPEG type and the current
     * time as the date taken, then shows the success toast.
     */
    public void addToGallery(String path, Context context) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, path);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Toast.makeText(context, context.getResources().getString(R.string.image_downloaded_tag), Toast.LENGTH_SHORT).show();
    }
}
