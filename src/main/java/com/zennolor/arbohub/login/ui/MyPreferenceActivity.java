/*
 * Hosts a two-tab pager: an information tab backed by EditProfileFragment and a preferences tab
 * backed by MyPreferenceFragment. The "from" and "type" intent extras set the back and skip
 * buttons or choose the opening tab. Activity results are also handled here. Facebook SDK requests
 * are passed on to the attached fragments. The Account Kit request is turned into a toast, plus
 * either an error screen or a phone lookup followed by the token screen. The pager is also
 * published through a static field, which onDestroy clears.
 */
package com.zennolor.arbohub.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPreferenceActivity extends BaseActivity {
    private ImageView backButton;
    private TextView skipButton;
    private TabLayout tabLayout;
    /**
     * Static field, reassigned on every onCreate, so it points to the pager of the most recently
     * created instance until that instance is destroyed.
     */
    public static ViewPager viewPager;
    public String fromScreen;
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_my_preference);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        backButton = findViewById(R.id.iv_back);
        skipButton = findViewById(R.id.tv_skip);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        // Both titles must be in place before setupPages, which reads them by position 0 and 1.
        titles.clear();
        titles.add(getResources().getString(R.string.information));
        titles.add(getResources().getString(R.string.prefernces));

        // Read before setupPages because both fragments receive it in their constructors. It is
        // null when the launcher sets no "from" extra; the switch below is then skipped and the
        // layout's default button visibility stands.
        fromScreen=getIntent().getStringExtra("from");

        viewPager = findViewById(R.id.viewpager);
        setupPages(this, viewPager);
        tabLayout= findViewById(R.id.tabs);
        // The tabs take their count and titles from the adapter's getCount and getPageTitle, so
        // the tab order is the addFragment order in setupPages.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });

        // welcome_screen hides back (INVISIBLE keeps its space) and shows skip. profile_screen
        // shows back and removes skip. profile_view_screen leaves the buttons as they are and
        // picks a tab from "type".
        if (fromScreen != null) {
            switch (fromScreen) {
                case "welcome_screen":
                        backButton.setVisibility(View.INVISIBLE);
                        skipButton.setVisibility(View.VISIBLE);
                    break;
                case "profile_screen":
                    backButton.setVisibility(View.VISIBLE);
                    skipButton.setVisibility(View.GONE);
                     break;
                case "profile_view_screen":
                    String type=getIntent().getStringExtra("type");
                    if (type != null) {
                        // edit, add_google and add_facebook open tab 0 (information). add_home,
                        // add_work and add_anniversary open tab 1 (preferences). A missing or
                        // unmatched type leaves the pager on its first page.
                        switch (type){
                            case "edit":
                                tabLayout.getTabAt(0).select();
                                break;
                            case "add_google":
                                tabLayout.getTabAt(0).select();
                                break;
                            case "add_facebook":
                                tabLayout.getTabAt(0).select();
                                break;
                            case "add_home":
                                tabLayout.getTabAt(1).select();
                                break;
                            case "add_work":
                                tabLayout.getTabAt(1).select();
                                break;
                            case "add_anniversary":
                                tabLayout.getTabAt(1).select();
                                break;


                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The static pager is cleared only if it still refers to this instance's view, so
        // destroying an older instance after a newer one exists does not wipe the newer pager.
        if (viewPager != null && viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    public void retryNetwork(String called_from) {

    }

    /**
     * Used by the skip button; finishing removes this screen, so pressing back from home does not
     * return to it.
     */
    public void goHome() {
        Intent intent = new Intent(MyPreferenceActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void setupPages(Context context, ViewPager viewPager) {

        // Adapter positions follow call order: the information fragment is page 0 and the
        // preferences fragment is page 1, which matches the tab indexes selected in onCreate.
        PreferencePagerAdapter adapter = new PreferencePagerAdapter(getSupportFragmentManager(), this);

        adapter.addFragment(new EditProfileFragment(titles.get(0),context,fromScreen), titles.get(0));
        adapter.addFragment(new MyPreferenceFragment(titles.get(1),context,fromScreen), titles.get(1));
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves fragments and titles from two parallel lists. addFragment appends to both, so index i
     * in each list refers to the same page.
     */
    private class PreferencePagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public PreferencePagerAdapter(FragmentManager fm, Context context) {

            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {

        // A result with a Facebook SDK request code is handed to every fragment the manager holds,
        // and this happens before the superclass call.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        final String toastMessage;
        // The request code is held on EditProfileFragment. Every outcome of this branch shows a
        // toast: a missing or cancelled result, an error (which also opens ErrorActivity with that
        // error), a result with an access token, or a result with none.
        if (requestCode == EditProfileFragment.accountKitRequestCode) {
            final AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult == null || loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
            } else if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
                final Intent startErrorActivity =
                        new Intent(this, com.zennolor.arbohub.login.ui.ErrorActivity.class);
                startErrorActivity.putExtra("HELLO_TOKEN_ACTIVITY_ERROR_EXTRA", loginResult.getError());
                startActivity(startErrorActivity);
            } else {
                final AccessToken accessToken = loginResult.getAccessToken();
                final String authorizationCode = loginResult.getAuthorizationCode();

                // Only a non-null access token leads to the phone lookup and the token screen.
                if (accessToken != null) {
                    // verifyPhone answers asynchronously, so TokenActivity below is started before
                    // the number reaches EditProfileFragment. The callback removes every "+91" in
                    // the number, e.g. "+919876543210" becomes "9876543210".
                    verifyPhone(new SignupThrough.PhoneNumberCallback() {
                        @Override
                        public void onPhoneNumberReceived(final String phoneNumber) {
                            EditProfileFragment.onPhoneVerified(phoneNumber.replace("+91",""));

                        }
                    });
                    // The verified account is shown on the token screen, with the code received.
                    final Intent startTokenActivity = new Intent(this, TokenActivity.class);
                    startTokenActivity.putExtra("HELLO_TOKEN_ACTIVITY_FINAL_STATE_EXTRA", authorizationCode);
                    startActivity(startTokenActivity);
                    toastMessage = "Phone number verified";
                } else {
                    toastMessage = "Unknown response type";
                }
            }
            Toast.makeText(
                    this,
                    toastMessage,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Fetches the current Account Kit account and passes its phone number, as text, to the
     * callback. On failure the callback is not called, and the user-facing message is shown as a
     * toast instead.
     */
    public void verifyPhone(final SignupThrough.PhoneNumberCallback phoneCallback) {

        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                final String id = account.getId();
                final PhoneNumber phoneNumber = account.getPhoneNumber();
                final String phoneNumberString = phoneNumber.toString();
                final String email = account.getEmail();
                phoneCallback.onPhoneNumberReceived(phoneNumberString);

            }

            @Override
            public void onError(AccountKitError accountKitError) {
                showToast(accountKitError.getUserFacingMessage());
            }
        });
    }

}
