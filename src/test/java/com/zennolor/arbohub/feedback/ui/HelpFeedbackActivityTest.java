/*
 * Robolectric tests that submit the help and feedback form and check the entry the backend
 * records, once for a guest and once for a user signed in with Google. The send helper finds the
 * form's visible text fields by walking the view tree in child order, types the given values into
 * them, taps Submit, waits for the screen to finish and returns the entry appended to the
 * backend's "feedback" array. The number of shown fields differs between the cases: four for a
 * guest and two for a signed-in user.
 */
package com.zennolor.arbohub.feedback.ui;

import static com.zennolor.arbohub.login.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.login.ui.SignupThrough;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.start();
    }

    @Test
    public void aGuestsFeedbackIsSentWithTheirNameAndEmail() {
        prefs().putString("pref_lang_selected", "English");
        SignupThrough signup = Robolectric.buildActivity(SignupThrough.class).setup().get();
        // Skipping sign-up makes the user a guest, and a guest's form asks for a name and an
        // e-mail.
        signup.findViewById(R.id.skip_button).performClick();
        AppTestSupport.nextStarted(signup);

        // the guest's form: subject, message, name, e-mail
        JsonObject sent = send("Cricket card", "Scores load slowly", "Asha", "asha@example.com");
        assertEquals("Asha", sent.get("name").getAsString());
        assertEquals("asha@example.com", sent.get("email").getAsString());
    }

    @Test
    public void aSignedInUsersFeedbackIsSentWithTheirId() {
        AppTestSupport.signInWithGoogle("asha@example.com");

        JsonObject sent = send("Cricket card", "Scores load slowly");
        // A signed-in user's entry carries, as user_id, the value the app stored under
        // user_model_data.
        assertEquals(prefs().getString2("user_model_data"), sent.get("user_id").getAsString());
    }

    /** Types into the form's shown fields in order, taps Submit and gives what the server kept. */
    private JsonObject send(String... typed) {
        JsonArray feedback = backend.state.getAsJsonArray("feedback");
        // The new entry is read at this index, which is the array's size before the submit.
        int before = feedback.size();
        HelpFeedbackActivity activity = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        List<EditText> fields = new ArrayList<>();
        shownFields(activity.getWindow().getDecorView(), fields);
        // Typing in order only works if the values match the shown fields one for one.
        assertEquals(typed.length, fields.size());
        for (int i = 0; i < typed.length; i++) fields.get(i).setText(typed[i]);
        activity.findViewById(R.id.tv_submit).performClick();
        // Waits up to 10000 ms for the screen to finish, and on failure the latest toast explains
        // why.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.idleUntil(activity::isFinishing, 10000));
        assertEquals("Feedback submitted successfully ", ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedback.get(before).getAsJsonObject();
        assertEquals(typed[0], sent.get("subject").getAsString());
        assertEquals(typed[1], sent.get("message").getAsString());
        return sent;
    }

    private static void shownFields(View view, List<EditText> into) {
        // isShown also fails when an ancestor is hidden, so fields in a hidden section are
        // skipped; children are visited in order, depth first.
        if (view instanceof EditText && view.isShown()) into.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownFields(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
