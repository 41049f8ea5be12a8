package com.zennolor.arbohub.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    @Test
    public void feedbackIsSentAndTheFormCloses() {
        JsonArray feedback = AppHost.backend().state.getAsJsonArray("feedback");
        int before = feedback.size();
        HelpFeedbackActivity activity = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        activity.binding.phoneInput.setText("Cricket card");
        activity.binding.lastNameInput.setText("Scores load slowly");
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHost.idleUntil(activity::isFinishing, 10000));
        JsonObject sent = feedback.get(before).getAsJsonObject();
        assertEquals("Cricket card", sent.get("subject").getAsString());
        assertEquals("Scores load slowly", sent.get("message").getAsString());
        assertEquals("Feedback submitted successfully ", ShadowToast.getTextOfLatestToast());
    }
}
