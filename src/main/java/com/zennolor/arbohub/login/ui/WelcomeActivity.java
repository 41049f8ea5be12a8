/*
 * Offers two choices: go straight to HomeActivity or open the preference screen. Either choice
 * stores "prefs_screen_called" as "yes", and from then on a new instance forwards straight to
 * HomeActivity.
 */
package com.zennolor.arbohub.login.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TextPairBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;

public class WelcomeActivity extends BaseActivity {
    TextPairBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        // User content is loaded before the flag check, so it is loaded even when this screen
        // forwards to home at once.
        UserDataHelper.loadUserContent(this);

        // finish does not stop onCreate, so the click listeners below are still attached before
        // the activity closes.
        if (sharedPrefManager.isValueEqual("prefs_screen_called","yes")) {
            startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
            finish();
        }

        PressScaleAnimator.attach(binding.firstText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                // The flag is saved after either choice, so the next instance of this activity
                // forwards to home.
                saveToSharedPref("prefs_screen_called","yes");
            }
        });

        PressScaleAnimator.attach(binding.secondText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, MyPreferenceActivity.class);
                // welcome_screen makes MyPreferenceActivity hide its back button and show skip.
                intent.putExtra("from","welcome_screen");
                startActivity(intent);
                finish();
                saveToSharedPref("prefs_screen_called","yes");
            }
        });

    }

    @Override
    public void retryNetwork(String called_from) {

    }
}
