/*
 * Collects independent static helpers for user profile images, media and string handling, category
 * ordering and device identification. They keep no state of their own beyond one shared Gson
 * parser. getProfileImageUrl and lookupLowercase read or write AppState, so AppState.currentUser
 * and AppState.preferences must be set before either is called. The image and MIME helpers go
 * through the given Context's ContentResolver, and encodeImageToBase64 also expects that Context
 * to be a BaseActivity when the image cannot be read.
 */
package com.zennolor.arbohub.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.login.model.FacebookModel;
import com.zennolor.arbohub.login.model.GoogleModel;
import com.zennolor.arbohub.login.model.UserModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppUtils {

    /**
     * Shared parser that getProfileImageUrl uses to read the JSON strings held in the user's
     * Google and Facebook fields.
     */
    static Gson gson = new Gson();

    /**
     * Picks the first usable image in a fixed order: the user's own profileImage, then the picture
     * in the Google JSON, then the one in the Facebook JSON, else a fixed placeholder icon URL.
     * Whatever it returns is also written to AppState.currentUser. Any exception, such as a null
     * field or malformed JSON, falls through to the placeholder. Example: profileImage "" and
     * google "{}" skip the first two steps and go to Facebook.
     */
    public static String getProfileImageUrl(UserModel userModel) {
        try {
            if (!userModel.profileImage.equalsIgnoreCase("")) {
                AppState.currentUser.setProfileImage(userModel.profileImage);
                return userModel.profileImage;
            } else if (!userModel.getGoogle().equalsIgnoreCase("{}") && !userModel.getGoogle().equalsIgnoreCase("")) {
                // A Google record whose profilePic is empty gets the placeholder at once and does
                // not fall through to the Facebook record.
                if (gson.fromJson(userModel.getGoogle(), GoogleModel.class).profilePic.equalsIgnoreCase("")) {
                    AppState.currentUser.setProfileImage("http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png");
                    return "http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png";
                } else {
                    AppState.currentUser.setProfileImage(gson.fromJson(userModel.getGoogle(), GoogleModel.class).profilePic);
                    return gson.fromJson(userModel.getGoogle(), GoogleModel.class).profilePic;
                }
            } else if (!userModel.getFacebook().equalsIgnoreCase("{}") && !userModel.getFacebook().equalsIgnoreCase("")) {
                AppState.currentUser.setProfileImage(gson.fromJson(userModel.getFacebook(), FacebookModel.class).profilePic);
                return gson.fromJson(userModel.getFacebook(), FacebookModel.class).profilePic;
            } else {
                AppState.currentUser.setProfileImage("http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png");
                return "http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png";
            }
        } catch (Exception e) {
            AppState.currentUser.setProfileImage("http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png");
            return "http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png";
        }
    }

    /**
     * Puts videoId between fixed path segments; the id is neither checked nor URL-encoded.
     */
    public static String getYoutubeThumbnailUrl(String videoId) {
        return "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
    }

    /**
     * matches() requires the whole string to fit Android's PHONE pattern, not just a substring of
     * it.
     */
    public static boolean isValidPhoneNumber(String target) {
        return android.util.Patterns.PHONE.matcher(target).matches();
    }

    public static String getMimeType(Uri uri, Context context) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Uses the strings as HashMap keys, so each value is kept once but the input order is lost;
     * the result comes back in hash order.
     */
    public static List<String> removeDuplicates(List<String> strings) {
        Map<String, String> map = new HashMap<String, String>();
        for (String str : strings) {
            map.put(str, str);
        }
        return new ArrayList<String>(map.keySet());
    }

    /**
     * Lowercases the keyword and looks it up in AppState.preferences; when no entry exists, the
     * lowercased keyword itself is returned so the caller still has text to show. A null keyword
     * throws at the toLowerCase call.
     */
    public static String lookupLowercase(String keyword) {
        keyword = keyword.toLowerCase();

        if (keyword != null && AppState.preferences.get(keyword) != null) {
            return AppState.preferences.get(keyword);
        } else {
            // for wordings without translation
            return keyword;
        }
    }

    /**
     * Sorts the given list in place by category_order read as an integer and returns that same
     * list. A non-numeric category_order throws NumberFormatException. Example: orders "10" and
     * "2" sort as 2 then 10, unlike plain string order.
     */
    public static List<Category> sortCategories(List<Category> categories) {
        Collections.sort(categories, new Comparator<Category>() {
            public int compare(Category v1, Category v2) {
                return (Integer.parseInt(v1.category_order) - Integer.parseInt(v2.category_order));
            }
        });

        return categories;
    }

    public static String encodeImageToBase64(Uri imageUri, Context context) {
        String IMG_string = "";
        Bitmap bitmap = null;
        Bitmap decodedByte = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            // Every image is scaled to 512 pixels wide, with the height scaled by the same ratio:
            // 2048x1536 gives scale 0.25 and height 384. Images narrower than 512 are scaled up.
            int width = 512;
            double scale = (double) width / (double) originalWidth;
            int height = (int) (originalHeight * scale);
            decodedByte = Bitmap.createScaledBitmap(bitmap, width, height, true);
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the flag 0 passed to Base64 below is
            // Base64.DEFAULT, which inserts line breaks in the output.
            decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS); //quality
            byte[] bb = byteArrayOS.toByteArray();
            IMG_string = Base64.encodeToString(bb, 0);
        } catch (IOException e) {
            ((BaseActivity) context).showToast("Image not found");
            return null;
        }

        return IMG_string;
    }

    public static String getDeviceId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Each call yields a different value, because a fresh random UUID is appended to
        // ANDROID_ID.
        return android_id + UUID.randomUUID().toString();
    }
}
