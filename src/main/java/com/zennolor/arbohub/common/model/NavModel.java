/*
 * Collects the navigation menu's display labels as public strings, each resolved from a string
 * resource while the object is constructed. The field initializers run after the BaseActivity
 * constructor and before the empty constructor body. Each one calls getMyString, which reads
 * sContext, so sContext must already be set or construction throws.
 */
package com.zennolor.arbohub.common.model;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;

public class NavModel extends BaseActivity {


  public NavModel() {
  }

  public String home = getMyString(R.string.home);
  public String cricket = getMyString(R.string.cricket);
  public String newsUpdate = getMyString(R.string.news_update);
  public String horoscope = getMyString(R.string.horoscopes);
  public String storckAndShares = getMyString(R.string.stocks_and_shares);
  public String birthdayAndAniversary = getMyString(R.string.birthdays_and_aniversary);
  public String bookmarks = getMyString(R.string.bookmarks);
  public String settings = getMyString(R.string.settings);
  public String helpAndFeedback = getMyString(R.string.help_and_feedback);
  public String editProfile = getMyString(R.string.edit_profile);
  public String logOut = getMyString(R.string.logout);
  public String login = getMyString(R.string.login);
  public String termsAndConditions = getMyString(R.string.terms_and_conditions_tag1);
  public String phoneStats = getMyString(R.string.phone_stats_tag);
  public String currencyConverter = getMyString(R.string.currency_converter_header);
  public String games = getMyString(R.string.games_tag);
  public String travel_sms = getMyString(R.string.travel_sms);
  public String book_cab = getMyString(R.string.book_cab_tag);


  /**
   * Resolves the label through sContext rather than through this object's own resources.
   */
  public String getMyString(int id) {
    return sContext.getString(id);
  }
  
  /**
   * Left empty, so a network retry requested on this object does nothing.
   */
  @Override
  public void retryNetwork(String errorTag) {
    
  }
}
