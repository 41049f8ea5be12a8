/*
 * Edits the user's home address, work address and anniversary date on a settings screen.
 * onCreateView inflates the layout and calls setupViews, which wires the rows' click listeners,
 * shows or hides the title by screen type, loads UserSettingsModel from the JSON stored under
 * "user_settings_data", fills the rows and builds the date listener. A chosen date, or a location
 * result for request 1001 (home) or 1002 (work), is written into that shared userSettings object
 * and its row. The object is then saved locally and sent through updateSettings on the host
 * BaseActivity. setupViews has to run first, since the listeners, settings object and date
 * listener all come from it.
 */
package com.zennolor.arbohub.login.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ProfileDetailsBinding;
import com.zennolor.arbohub.cab.ui.SetHomeWorkLocationActivity;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.ui.CricketSettingsActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvFilter;
import com.zennolor.arbohub.login.model.LocationModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the single click handler for every row and dispatches on view id.
 */
public class MyPreferenceFragment extends Fragment implements View.OnClickListener{

    Context context;
    String screenType;
    ProfileDetailsBinding binding;
    UserSettingsModel userSettings;
    /**
     * Shared by the picker, its listener and saveAnniversaryDate. It starts at the current time
     * and afterwards holds the last date picked.
     */
    Calendar calendar = Calendar.getInstance();


    private DatePickerDialog datePicker;
    DatePickerDialog.OnDateSetListener dateSetListener;



    /**
     * Used when the system recreates the fragment. context and screenType stay null until
     * setupViews fills them from the host activity.
     */
    public MyPreferenceFragment() {}

    /**
     * This constructor sets context and screenType; a fragment the system recreates through the
     * empty constructor takes them from its activity in setupViews. The picker and the
     * title-visibility switch both read them.
     */
    @SuppressLint("ValidFragment")
    public MyPreferenceFragment(String TAG,Context context,String screenType) {
        this.context = context;
        this.screenType = screenType;
    }

    private void setupViews() {

        // Any exception in setup is printed, and the remaining steps, including the listener
        // creation below, are skipped.
        try{

            binding.rowThree.setOnClickListener(this);
            binding.rowFive.setOnClickListener(this);
            binding.titleText.setOnClickListener(this);
            binding.rowOne.setOnClickListener(this);
            binding.rowTwo.setOnClickListener(this);
            binding.rowFour.setOnClickListener(this);
            binding.titleText.setText(getString(R.string.continue_label));
            if (context == null) context = getActivity();
            // Assumes the host is a MyPreferenceActivity and uses its fromScreen value.
            if (screenType == null) screenType = ((MyPreferenceActivity) getActivity()).fromScreen;
            // Screen types other than the two below leave the title's visibility as the layout
            // defines it.
            switch (screenType) {
                case "welcome_screen":
                    binding.titleText.setVisibility(View.VISIBLE);
                    break;
                case "profile_screen":
                    binding.titleText.setVisibility(View.GONE);
                    break;
            }



            // This object is what later date and location changes mutate before saving it.
            userSettings = new Gson().fromJson(AppPreferences.getInstance(getContext()).getString2("user_settings_data"), UserSettingsModel.class);
            // Unset home and work addresses both show the same trip hint. An unset date shows the
            // deals hint.
            if(userSettings.homeAddress==null){
                binding.valueTwo.setText(getString(R.string.this_helps_us_make_your_trips));
            }
            else{
                binding.valueTwo.setText(userSettings.homeAddress.address);
            }
            if(userSettings.workAddress==null){
                binding.valueThree.setText(getString(R.string.this_helps_us_make_your_trips));
            }
            else{

                binding.valueThree.setText(userSettings.workAddress.address);
            }
            if(userSettings.aniversaryDate==null){
                binding.valueOne.setText(getString(R.string.help_us_suggest_deals));
            }
            else{

                binding.valueOne.setText(userSettings.aniversaryDate);
            }


            // Saves as soon as a date is set, with no separate confirm step.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    saveAnniversaryDate();
                }
            };
        }
        catch (Exception e){
            e.printStackTrace();

        }
    }


    private void showDatePicker() {

        try{
            // Opens at the calendar's date, which is today at first and later the last saved pick.
            datePicker = new DatePickerDialog(context, dateSetListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at the current moment so a future date can't be chosen.
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.show();
            EventLogger.logClick(context,"DOB Clicked",getClass().getSimpleName());

        }
        catch (Exception e){
            e.printStackTrace();

        }

}


    private void saveAnniversaryDate() {

        // Formats as a two-digit day, a three-letter English month name and a four-digit year,
        // joined by slashes. Locale.US keeps the month name in English whatever the device
        // language.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        binding.valueOne.setText(sdf.format(calendar.getTime()));
            // The same formatted string is stored and displayed. It is saved locally before
            // updateSettings is called.
            userSettings.aniversaryDate = sdf.format(calendar.getTime());
        ((BaseActivity)getActivity()).saveUserSettingsLocally(userSettings);
        ((BaseActivity)getActivity()).updateSettings(userSettings);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // The codes match those passed to startActivityForResult in onClick: 1001 for home and
          // 1002 for work.
          if (requestCode == 1001) { // home
                         if (resultCode == Activity.RESULT_OK) {

                             LocationModel locationModel = new LocationModel();
                             // Missing coordinate extras default to 0. Values are stored as
                             // strings, for example 12.5 becomes "12.5", and parsed back to
                             // doubles for geocoding.
                             locationModel.lat = String.valueOf(data.getDoubleExtra("latitude", 0));
                             locationModel.lng = String.valueOf(data.getDoubleExtra("logitude", 0));
                             // The address is the first Geocoder line, or "" when the lookup
                             // fails. The city comes from BaseActivity.getCity.
                             locationModel.address = getAddressFromLocation(Double.parseDouble(locationModel.lat), Double.parseDouble(locationModel.lng));
                             locationModel.city = BaseActivity.getCity(Double.valueOf(locationModel.lat), Double.valueOf(locationModel.lng));

                             // An exception while assigning or displaying is only printed, and the
                             // save calls below still run.
                             try{
                                 userSettings.homeAddress = locationModel;
                                 binding.valueTwo.setText(userSettings.homeAddress.address);
                             }
                             catch (Exception e){
                                 e.printStackTrace();
                             }


                             ((BaseActivity)getActivity()).saveUserSettingsLocally(userSettings);
                         ((BaseActivity)getActivity()).updateSettings(userSettings);
                      }
                 }
          else if (requestCode == 1002) { // work
                         if (resultCode == Activity.RESULT_OK) {

                             LocationModel locationModel = new LocationModel();
                             locationModel.lat = String.valueOf(data.getDoubleExtra("latitude", 0));
                             locationModel.lng = String.valueOf(data.getDoubleExtra("logitude", 0));
                             locationModel.address = getAddressFromLocation(Double.parseDouble(locationModel.lat), Double.parseDouble(locationModel.lng));
                             locationModel.city = BaseActivity.getCity(Double.valueOf(locationModel.lat), Double.valueOf(locationModel.lng));
                             // Same steps as the home branch, stored as the work address and shown
                             // in the third row.
                             userSettings.workAddress = locationModel;
                             binding.valueThree.setText(userSettings.workAddress.address);
                             ((BaseActivity)getActivity()).saveUserSettingsLocally(userSettings);
                             ((BaseActivity)getActivity()).updateSettings(userSettings);
                         }

                 }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_cricket: {
                Intent intent = new Intent(getActivity(), CricketSettingsActivity.class);
                startActivity(intent);
                break;
            }

            // Opens the location picker in HOME mode. Its result comes back through
            // onActivityResult with code 1001.
            case R.id.rl_home: {
                Intent intent =   new Intent(getActivity(), SetHomeWorkLocationActivity.class);
                intent.putExtra("type", "HOME");
                startActivityForResult(intent, 1001);
                EventLogger.logLocationSaving(getContext(),"HOME");

                break;
            }

            // The WORK counterpart, returning with code 1002.
            case R.id.rl_office: {
                Intent intent = new Intent(getActivity(), SetHomeWorkLocationActivity.class);
                intent.putExtra("type", "WORK");
                startActivityForResult(intent, 1002);
                EventLogger.logLocationSaving(getContext(),"WORK");

                break;
            }

            // Shows the anniversary date picker, whose listener saves the chosen date.
            case R.id.rl_aniversary: {
                showDatePicker();

                break;
            }

            case R.id.rl_livetv: {
                Intent intent = new Intent(getActivity(), LiveTvFilter.class);
                startActivity(intent);
                break;
            }

            // Leaves the screen through the host activity's goHome, which assumes a
            // MyPreferenceActivity host.
            case R.id.btn_done:{
                ((MyPreferenceActivity) getActivity()).goHome();
                break;

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setupViews reads the binding, so it must run after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_pref, container, false);
        setupViews();
        return binding.getRoot();
    }


    /**
     * Asks the Geocoder for at most one match and returns its first address line. Any failure,
     * such as no result (the list lookup throws) or a geocoder error, is printed and returns "".
     */
    public String getAddressFromLocation(double lat,double lng){

        List<Address> addresses;
        String address="";

        try{
            Geocoder  geocoder = new Geocoder(getContext(), Locale.getDefault());
            addresses = geocoder.getFromLocation(lat, lng, 1);
            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return address;
    }

}
