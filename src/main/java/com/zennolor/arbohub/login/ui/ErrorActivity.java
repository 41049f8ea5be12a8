/*
 * Shows an Account Kit error passed in the launching intent, with a button that logs out of
 * Account Kit and closes the screen.
 */
package com.zennolor.arbohub.login.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.zennolor.arbohub.R;

public class ErrorActivity extends AppCompatActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_error);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    final Button logOutButton = (Button)findViewById(R.id.log_out_button);
    logOutButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        AccountKit.logOut();
        finish();
      }
    });

    // This key must match the one MyPreferenceActivity uses when it starts this screen after a
    // failed login.
    final AccountKitError accountKitError = getIntent().getParcelableExtra(
            "HELLO_TOKEN_ACTIVITY_ERROR_EXTRA");

    final TextView errorView = (TextView)findViewById(R.id.error);
    // The error view is skipped when the layout lacks it; when the intent carries no error extra,
    // a fixed text is shown instead.
    if (errorView != null) {
      if (accountKitError != null) {
        errorView.setText(accountKitError.toString());
      } else {
        errorView.setText("No");
      }
    }
  }
}
