/*
 * RecyclerView adapter that shows a mixed list of festival items and calendar celebration events,
 * choosing a card layout from each item's runtime class. Festival cards load an image from a URL
 * built from app config and a stored resolution preference. Tapping one either opens a detail
 * screen with the item as JSON or starts an AsyncTask that downloads the image, then saves it to
 * Downloads or shares it through a chooser. Celebration cards show the event's text, icon and
 * photo, and offer SMS, dialer and WhatsApp actions for its phone number. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the codes 1000 and 2000.
 */
package com.zennolor.arbohub.listing.adapter;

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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CardBaseBinding;
import com.zennolor.arbohub.binding.ProfileCardBinding;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.festival.ui.activity.FestivalActivity;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this with the caller's list reference, not a copy. Later changes to
     * that list show up once the adapter is notified.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Used for resources, preferences, starting activities, toasts and progress dialogs. It must
     * be able to start activities and show dialogs.
     */
    private Context context;

    /**
     * Each holds the most recently inflated binding and is overwritten by every onCreateViewHolder
     * call. Binding goes through each holder's own binding instead.
     */
    ProfileCardBinding celebrationsBinding;
    CardBaseBinding festivalBinding;

    public ListingAdapter(Context context, List<Object> items2, int type) {
        this.context    = context;
        items           = items2;
    }


    /*
     * Opens the messaging screen for the given number
     * */
    public void sendSms(Context activity, String phoneNo) {
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '+'
        // or spaces survive.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.fromParts("sms", phoneNo, null));
        activity.startActivity(sendIntent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These two codes must match the cases in onCreateViewHolder and onBindViewHolder. Other
        // items report type 0.
        if(items.get(position) instanceof FestivalDataItemModel) {
            return 1000;
        } else if(items.get(position) instanceof CalendarEvent ) {
            return 2000;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Items of type 0 reach neither case and stay unbound on their blank placeholder view.
        switch (getItemViewType(position)) {
            // Festival
            case 1000:
                FestivalDataItemModel festivalItem   = ((FestivalDataItemModel)items.get(position));
                // This local shadows the festivalBinding field, so the views of the holder being
                // bound are used, not those of the last inflated card.
                CardBaseBinding festivalBinding     = ((FestivalViewHolder)holder).binding;
                String content                      = AppPreferences.getInstance(context).getString2("image_resolution");
                String full_image                   = festivalItem.getFull_image();

                // The URL is plain concatenation with no separators added. A base "B/", resolution
                // "R/" and file "f.jpg" give "B/R/f.jpg". It is final so the click listeners below
                // can capture it.
                final String  imageUrl = MyApplication.config.base_image_url + content + full_image ;

                ViewUtils.loadImageWithPlaceholder(
                        context,
                        festivalBinding.mainImage,
                        imageUrl,
                        context.getResources().getDrawable(R.drawable.ic_default_placeholder));

                // The details area shares the image: it downloads it in the background and then
                // passes it to shareBitmap.
                festivalBinding.llDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        URL myFileUrl = null;
                        try {
                            myFileUrl = ApiClientFactory.url(imageUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        new ImageShareTask().execute(myFileUrl);
                    }
                });

                // The container area saves the image: it downloads it and writes it to the public
                // Downloads folder.
                festivalBinding.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        URL myFileUrl = null;
                        try {
                            myFileUrl = ApiClientFactory.url(imageUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        new ImageDownloadTask().execute(myFileUrl);
                    }
                });

                // The whole card opens the detail screen with the full festival item serialized by
                // Gson as a string extra under "festival_data".
                festivalBinding.cvMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Gson gson = new Gson();
                        String json = gson.toJson(festivalItem);

                        Intent intent = new Intent(context, FestivalActivity.class);
                        intent.putExtra("festival_data", json);
                        context.startActivity(intent);
                    }
                });


                break;
            // Celebration
            case 2000 :
                // Celebration events are bound directly from their public fields. The phone number
                // is captured for the three action listeners.
                final CalendarEvent calendarItem    = ((CalendarEvent)items.get(position));
                final CalendarViewHolder mHolder    = ((CalendarViewHolder)holder);


                mHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                mHolder.binding.nameText.setText(calendarItem.typeOfcelebration);

                // Both branches set an image so that a recycled holder never keeps the previous
                // event's icon.
                if(calendarItem.isBirthday) {
                    mHolder.binding.avatarIcon.setImageResource(R.drawable.ic_birthday);
                } else {
                    mHolder.binding.avatarIcon.setImageResource(R.drawable.ic_anniversaries);
                }
                mHolder.binding.detailText.setText(calendarItem.getTitle());

                // The else branch resets the view to a blank portrait. Without it, a reused holder
                // would keep showing the previous event's photo.
                if(calendarItem.photo != null) {
                    mHolder.binding.profileImage.setImageBitmap(calendarItem.photo);
                } else {
                    mHolder.binding.profileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_portrait);
                }


                // The badge, cover and status icons map to SMS, dialer and WhatsApp for the same
                // number.
                mHolder.binding.badgeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSms(context, calendarItem.phoneNumber);
                    }
                });


                mHolder.binding.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialNumber(context, calendarItem.phoneNumber);
                    }
                });

                mHolder.binding.statusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWhatsApp(calendarItem.phoneNumber);
                    }
                });


                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, so only 1000 and 2000 inflate real cards.
        switch (viewType) {
            case 1000:
                festivalBinding = (CardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_festival_listing, parent, false);
                return new FestivalViewHolder(festivalBinding);

            case 2000:
                celebrationsBinding = (ProfileCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_celebrations, parent, false);
                return new CalendarViewHolder(celebrationsBinding);

            default:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a
                // blank View for unknown item types.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    private class FestivalViewHolder extends RecyclerView.ViewHolder {

        CardBaseBinding binding;

        public FestivalViewHolder(CardBaseBinding festivalBinding) {
            super(festivalBinding.getRoot());
            binding = festivalBinding;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Unlike
     * sendSms, the number is concatenated into the URI without encoding.
     */
    public void dialNumber(Context context, String mobile) {

        Intent in              = new Intent(Intent.ACTION_DIAL);
        in.setData(Uri.parse("tel:"+ mobile));
        context.startActivity(in);
    }

    // View Holders
    private class CalendarViewHolder extends RecyclerView.ViewHolder {

        // Binding
        ProfileCardBinding binding;

        public CalendarViewHolder(ProfileCardBinding celebrationsBinding) {
            super(celebrationsBinding.getRoot());
            binding = celebrationsBinding;
        }
    }


    /**
     * setPackage limits the intent to WhatsApp. If no such app can handle it, startActivity
     * throws, and the catch shows a toast instead.
     */
    private void openWhatsApp(String mobile){
        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            context.startActivity(i);
        }
        catch(Exception e)
        {
            Toast.makeText(context,"Whatsapp not installed",Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * The chooser needs a content Uri, so the bitmap is first inserted into MediaStore. A null Uri
     * means the insert failed and nothing is shared.
     */
    public void shareBitmap(Bitmap bitmap){

        Uri uri = getBitmapUri(context, bitmap);
        if (uri == null) {
            Toast.makeText(context, "Sorry! Couldnt share image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM,uri);
        share.setType("image/jpeg");
        // This grants the receiving app read access to the MediaStore Uri carried in EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(Intent.createChooser(share, "Share image using"));
        }
        catch(ActivityNotFoundException ex)
        {
            Toast.makeText(context,"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
        }
    }
    //getting Uri
    public Uri getBitmapUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "temp", null);
        if (path == null) {
            return null;
        }
        return Uri.parse(path);
    }

    /**
     * The file name comes from the given timestamp, such as "Image-<yyyyMMdd_HHmmss>.jpg". Two
     * downloads within the same second share a name, and the older file is deleted first.
     */
    private void saveBitmapToDownloads(Bitmap bitmap, String timeStamp){
        String outstr       = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dest           = new File(outstr);
        // mkdirs has no effect when the folder already exists, and its result is not checked.
        dest.mkdirs();
        String fileName     ="Image-"+timeStamp+".jpg";
        File file           = new File(dest,fileName);
        if(file.exists())
            file.delete();
        Log.i("LOAD",outstr+fileName);
        try {
            FileOutputStream outPut = new FileOutputStream(file);
            // Written at JPEG quality 90. The gallery entry is added only if compressing and
            // closing succeed. On an exception only a stack trace is printed, with no toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outPut);
            outPut.flush();
            outPut.close();
            addToGallery(file.getPath(),context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers an existing file path with MediaStore through the DATA column so the gallery lists
     * it, then shows the downloaded message.
     */
    public void addToGallery(String outputPath, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, outputPath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Toast.makeText(context,""+context.getResources().getString(R.string.image_downloaded_tag),Toast.LENGTH_SHORT).show();;
    }


    // Private Classes
    private class ImageDownloadTask extends AsyncTask<URL, Void, Bitmap> {

        /**
         * Created when the task is constructed in a click handler on the main thread, using the
         * adapter's context.
         */
        ProgressDialog progressDialog =new ProgressDialog(context);

        @Override
        protected Bitmap doInBackground(URL... urls) {

            // Only the first URL is used. Each click starts a new task with a single URL.
            URL myFileUrl = urls[0];
            Bitmap bmImg = null;
            HttpURLConnection conn = null;
            try {

                // The decoded bitmap is null if the stream is not a decodable image, and
                // onPostExecute treats that the same as an IO failure.
                conn                            = (HttpURLConnection) myFileUrl.openConnection();
                conn.connect();
                InputStream iStream             = conn.getInputStream();
                bmImg                           = BitmapFactory.decodeStream(new BufferedInputStream(iStream));

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection whether the read succeeded or
                // threw.
                conn.disconnect();
            }

            return bmImg;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up for the whole
            // download.
            progressDialog.setMessage(context.getResources().getString(R.string.image_downloading_tag)); // Setting Message
            progressDialog.show(); // Display Progress Dialog
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The dialog is dismissed first so it closes on both the success and failure paths.
            progressDialog.dismiss();
            if(bitmap!=null){
                // The current time, formatted in the device's default time zone, becomes the
                // unique part of the saved file name.
                String timeStamp            = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                saveBitmapToDownloads(bitmap,timeStamp);
            }
            else
            {
                Toast.makeText(context,"Sorry! Couldnt download image",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fetches the image the same way as ImageDownloadTask, but with a different progress message,
     * and shares the result instead of saving it.
     */
    private class ImageShareTask extends AsyncTask<URL, Void, Bitmap> {

        ProgressDialog progressDialog =new ProgressDialog(context);

        @Override
        protected Bitmap doInBackground(URL... urls) {

            URL myFileUrl = urls[0];
            Bitmap bmImg = null;
            HttpURLConnection conn = null;
            try {

                conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.connect();
                InputStream iStream = conn.getInputStream();
                bmImg = BitmapFactory.decodeStream(new BufferedInputStream(iStream));

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                conn.disconnect();
            }

            return bmImg;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage(context.getResources().getString(R.string.just_a_moment_tag)); // Setting Message
            progressDialog.show(); // Display Progress Dialog
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Dismissing before branching ensures the dialog never stays open when the fetch or
            // decode fails.
            progressDialog.dismiss();
            if(bitmap!=null){
                shareBitmap(bitmap);
            }  else {
                // Toast
                Toast.makeText(context, "Sorry! Couldnt get bitmap image", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
