/*
 * Robolectric tests for the signed-in user's profile screens: the preferences screen, the profile
 * view and the edit screen, all run against a local backend whose JSON state the tests read back.
 * Each test drives the UI with clicks, touches, dialogs and faked activity results, then waits for
 * the backend state to change. The crop tests hand the chooser's result back to the screen, which
 * starts the cropper. The storage-permission tests start with the permission denied and grant it
 * only when the screen asks for it.
 */
package com.zennolor.arbohub.login;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.ui.EditProfileActivity;
import com.zennolor.arbohub.login.ui.MyPreferenceActivity;
import com.zennolor.arbohub.login.ui.ProfileViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.zennolor.arbohub.login.AppTestSupport.app;
import static com.zennolor.arbohub.login.AppTestSupport.nextStarted;
import static com.zennolor.arbohub.login.AppTestSupport.prefs;
import static com.zennolor.arbohub.login.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The backend started fresh for each test; its state holds a "users" map keyed by user id and,
     * for photos, an "images" map.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The server record and the local prefs, model and AppState below describe the same user
        // "u1". The screens read the local copy and the assertions read the server copy, so the
        // two must match.
        backend = AppTestSupport.start();
        // A signed-in user, as the server and the sign-in left it.
        JsonObject user = new JsonObject();
        user.addProperty("_id", "u1");
        user.addProperty("name", "Asha");
        user.addProperty("phone", "9876543210");
        user.addProperty("email", "asha@example.com");
        user.addProperty("gender", "Female");
        user.addProperty("date_of_birth", "01/Jan/1990");
        // An empty settings string on the server lets the preference tests check what the app
        // later writes into it with a plain contains().
        user.addProperty("user_settings", "");
        backend.state.getAsJsonObject("users").add("u1", user);
        UserModel model = new UserModel();
        model.setUserId("u1");
        model.setName("Asha");
        model.setPhoneNumber("9876543210");
        model.setEmail("asha@example.com");
        model.setGender("Female");
        model.setDateOfBirth("01/Jan/1990");
        prefs().putString("user_model_data", "u1");
        prefs().putString("is_guest_user", "no");
        prefs().putEncodedString("prefs_user_data", new Gson().toJson(model), false);
        prefs().putString("user_settings_data", "{}");
        AppState.currentUser = model;
    }


    /**
     * Renames "Asha" to "Asha Rao" and switches the gender to male. It then checks that Done goes
     * home and that the server record holds both values. A new profile view built afterwards must
     * show both values, which proves they were also stored locally.
     */
    @Test
    public void editingTheNameAndGenderSendsThemAndTheProfileShowsThem() throws Exception {
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().get();
        ((EditText) AppTestSupport.withText(activity.getWindow().getDecorView(), "Asha")).setText("Asha Rao");
        AppTestSupport.withText(activity.getWindow().getDecorView(), activity.getString(R.string.male)).performClick();
        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        JsonObject user = backend.state.getAsJsonObject("users").getAsJsonObject("u1");
        assertEquals("Asha Rao", user.get("name").getAsString());
        assertEquals("Male", user.get("gender").getAsString());

        ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class).setup().get();
        AppTestSupport.withText(profile.getWindow().getDecorView(), "Asha Rao");
        AppTestSupport.withText(profile.getWindow().getDecorView(), "Male");
    }

    @Test
    public void linkingGoogleSendsTheSignedInUser() throws Exception {
        // The shadow account manager is given a Google-type account, so the Google sign-in
        // answered by the helper has an account to return.
        shadowOf(AccountManager.get(app())).addAccount(new Account("asha.g@example.com", "com.google"));
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().get();
        activity.findViewById(R.id.et_add_google).performClick();
        AppTestSupport.googleAnswers(activity);

        // The link is sent in the background, so the test polls the server record until a
        // google_email appears.
        waitFor(() -> backend.state.getAsJsonObject("users").getAsJsonObject("u1").has("google_email"));
        assertEquals("asha.g@example.com",
                backend.state.getAsJsonObject("users").getAsJsonObject("u1").get("google_email").getAsString());
    }

    /**
     * The picked date must reach the server inside the settings string and also show on the
     * screen.
     */
    @Test
    public void anAnniversaryPickedInPreferencesIsSentWithTheSettings() throws Exception {
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().get();
        activity.findViewById(R.id.rl_aniversary).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February, and the app formats the date
        // as "14/Feb/2015".
        picker.updateDate(2015, 1, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> backend.state.getAsJsonObject("users").getAsJsonObject("u1").get("user_settings").getAsString().contains("14/Feb/2015"));
        AppTestSupport.withText(activity.getWindow().getDecorView(), "14/Feb/2015");
    }

    /**
     * The same flow as the previous test, but run after recreate(). A dialog or listener wired
     * only in the first instance would leave the server settings without the date.
     */
    @Test
    public void anAnniversaryPickedAfterTheScreenIsRecreatedIsSentWithTheSettings() throws Exception {
        // the system recreates the screen (the device is turned), restoring its pages
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().recreate().get();
        activity.findViewById(R.id.rl_aniversary).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2015, 1, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> backend.state.getAsJsonObject("users").getAsJsonObject("u1").get("user_settings").getAsString().contains("14/Feb/2015"));
    }

    /**
     * Points the save request at a mock server that answers every call with 500. The progress
     * dialog must close after the failure and not stay on screen.
     */
    @Test
    public void aServerErrorOnSavingTheProfileClosesItsProgress() throws Exception {
        MockWebServer server = new MockWebServer();
        // the app's server fails every call with an error status and no body
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        // The current backend address is saved so the finally block can put it back for later
        // tests.
        String backendUrl = System.getProperty("arbohub.backend");
        try {
            EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
            activity.findViewById(R.id.iv_edit_profile).performClick();
            // The property is switched only after the screen has been built and the edit click has
            // run. So only the Done request goes to the failing server.
            System.setProperty("arbohub.backend", "http://" + server.getHostName() + ":" + server.getPort());
            activity.findViewById(R.id.btn_done).performClick();
            // The latest dialog just after Done is taken to be the save progress.
            Dialog progress = ShadowDialog.getLatestDialog();

            // Both conditions are needed. A request count of at least one shows the failure has
            // been answered, and only then does a hidden dialog mean it was closed and not just
            // never shown.
            waitFor(() -> server.getRequestCount() > 0 && !progress.isShowing());
        } finally {
            System.setProperty("arbohub.backend", backendUrl);
            server.shutdown();
        }
    }

    @Test
    public void aCroppedPhotoIsUploadedForTheUser() throws Exception {
        // A 64×36 red PNG in the app cache stands in for the picked gallery image, read through a
        // file URI.
        File picture = new File(app().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().get();
        activity.findViewById(R.id.iv_uploadPicture).performClick();
        // The photo button starts a chooser for a result. The test answers it with RESULT_OK and
        // the file URI, as a gallery app would.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper activity is really built from the screen's crop intent and its "Crop" button
        // is pressed. Its result code and intent are then fed back to the preference screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        AppTestSupport.withText(cropper.getWindow().getDecorView(), "Crop").performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The replacement stores the image, then points the user's profile image at it.
        waitFor(() -> {
            JsonElement image = backend.state.getAsJsonObject("users").getAsJsonObject("u1").get("profile_image");
            return backend.state.getAsJsonObject("images").has("u1") && image != null && image.getAsString().endsWith("/user/image/u1");
        });
    }

    /**
     * Checks that after recreate() a picked photo still leads to a CropImageActivity start, so the
     * result handling survives the new instance.
     */
    @Test
    public void aPhotoPickedAfterTheScreenIsRecreatedOpensTheCropper() throws Exception {
        File picture = new File(app().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<MyPreferenceActivity> screen = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup();
        // the system recreates the screen (the device is turned), restoring its pages
        MyPreferenceActivity activity = screen.recreate().get();
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(R.id.iv_uploadPicture));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(new ComponentName(app(), CropImageActivity.class), crop.intent.getComponent());
    }

    /** A gallery picture the app can't read until storage is allowed. */
    private static final Uri LOCKED_PICTURE = Uri.parse("content://media/external/images/media/7");

    /**
     * The user picks the locked picture with the screen's photo button, then allows storage access
     * when asked. Returns the crop that the screen then starts.
     */
    private static ShadowActivity.IntentForResult pickLockedPictureAndAllowStorage(Activity activity, int photoButton) {
        // A touch is dispatched at the button's position in the window, not performClick, so the
        // real touch path is exercised.
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(photoButton));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(LOCKED_PICTURE));

        // The screen must ask for read-storage access before it can open the content URI. The
        // first requested permission is checked, and then the grant is delivered with the request
        // code the screen used.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the screen is expected to start its next activity for a result; the
        // caller asserts that it is the cropper.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aPhotoThatNeedsTheStoragePermissionOpensTheCropperOnceAllowed() throws Exception {
        // Storage is denied first so the screen has to request it; the helper then grants it.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MyPreferenceActivity activity = Robolectric.buildActivity(MyPreferenceActivity.class,
                new Intent(app(), MyPreferenceActivity.class).putExtra("from", "profile_screen")).setup().get();
        ShadowActivity.IntentForResult crop = pickLockedPictureAndAllowStorage(activity, R.id.iv_uploadPicture);
        assertEquals(new ComponentName(app(), CropImageActivity.class), crop.intent.getComponent());
        // The cropper's source extra must be the same content URI that was picked, so the picture
        // survives the permission round trip.
        assertEquals(LOCKED_PICTURE, crop.intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }

    @Test
    public void aPhotoThatNeedsTheStoragePermissionOnTheEditScreenOpensTheCropperOnceAllowed() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The edit screen's photo target is fl_profile_pic, not the preferences button.
        ShadowActivity.IntentForResult crop = pickLockedPictureAndAllowStorage(activity, R.id.fl_profile_pic);
        assertEquals(LOCKED_PICTURE, crop.intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }
}
