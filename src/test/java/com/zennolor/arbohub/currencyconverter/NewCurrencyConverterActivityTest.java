/*
 * Checks the currency converter against the backend's rates: converting an amount with the default
 * pair, picking a currency from the list screen, a base with no rates, refused input, and the home
 * card for a saved pair. setUp loads the backend's config into MyApplication.config and blanks
 * both saved currencies, so each test starts from the converter's default pair. pickCurrency walks
 * the full round trip through the list activity and feeds its result back. rate recomputes the
 * expected figures from the rates the test knows.
 */
package com.zennolor.arbohub.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.currencyconverter.ui.activity.CurrencyListActivity;
import com.zennolor.arbohub.currencyconverter.ui.activity.NewCurrencyConverterActivity;
import com.zennolor.arbohub.widgets.cards.CurrencyCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewCurrencyConverterActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
        // The config is parsed with Gson from the backend's "config" node into a static field, so
        // every activity built afterwards sees it.
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Empty strings for both saved currencies make the converter fall back to its defaults,
        // instead of a pair left over from the home card test.
        prefs.putString("user_base_cur", "");
        prefs.putString("user_target_cur", "");
    }

    /** Opens the converter and waits until the rates for INR, the default base, are in. */
    private NewCurrencyConverterActivity openConverter() {
        NewCurrencyConverterActivity activity = Robolectric.buildActivity(NewCurrencyConverterActivity.class).setup().get();
        final EditText target = activity.findViewById(R.id.et_target_value);
        // The target field fills only once the rates have arrived, so a non-empty target marks the
        // converter as ready; 5000 is the wait limit.
        AppHost.idleUntil(() -> target.getText().length() > 0, 5000);
        return activity;
    }

    /** Taps the currency key, searches the list it opens and taps the first row, as a user picks. */
    private void pickCurrency(NewCurrencyConverterActivity activity, int key, String search) {
        activity.findViewById(key).performClick();
        // The click starts the list for a result; the shadow records that intent, which is then
        // used to build a real list activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CurrencyListActivity list = Robolectric.buildActivity(CurrencyListActivity.class, pick).setup().get();
        ((EditText) list.findViewById(R.id.et_search_box)).setText(search);
        RecyclerView rows = list.findViewById(R.id.rv_currency);
        // The list is not in a measured window, so it is measured and laid out by hand in a 1000
        // by 2000 box, which creates the holder for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Hands the list's result intent back as if the list had finished, which is how the
        // converter learns the chosen code.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    private static double rate(String from, String to) {
        // The replacement's EUR rates, rebased as it answers them
        double[] eur = {97.52, 1.084, 0.853};
        String codes = "INR USD GBP";
        // Each code takes four characters in "INR USD GBP", so indexOf divided by 4 is its index
        // into eur. For example, INR to USD is 1.084 / 97.52, about 0.0111157, which rounds to six
        // places as 0.011116.
        return Math.round(eur[codes.indexOf(to) / 4] / eur[codes.indexOf(from) / 4] * 1e6) / 1e6;
    }

    @Test
    public void convertsTheAmountAtTheReplacementsRate() {
        NewCurrencyConverterActivity activity = openConverter();

        ((EditText) activity.findViewById(R.id.et_base_value)).setText("100");

        // The expected text is String.valueOf of 100 times the rounded rate, so the shown figure
        // must match that double's text exactly.
        assertEquals(String.valueOf(100 * rate("INR", "USD")), ((EditText) activity.findViewById(R.id.et_target_value)).getText().toString());
    }

    @Test
    public void aTargetPickedFromTheListIsConvertedTo() {
        NewCurrencyConverterActivity activity = openConverter();
        pickCurrency(activity, R.id.tv_target_key, "pound");

        assertEquals("GBP", ((TextView) activity.findViewById(R.id.tv_target_key)).getText().toString());
        // Only the target changed, and the field must show rate("INR", "GBP") itself, with no
        // scaling.
        assertEquals(String.valueOf(rate("INR", "GBP")), ((EditText) activity.findViewById(R.id.et_target_value)).getText().toString());
    }

    @Test
    public void aBaseWithoutRatesConvertsNothingAtTheOldBasesRates() {
        NewCurrencyConverterActivity activity = openConverter();
        // The replacement, like Fixer's plans that keep to one base, has no rates for this base
        pickCurrency(activity, R.id.tv_base_key, "swedish");
        assertEquals("SEK", ((TextView) activity.findViewById(R.id.tv_base_key)).getText().toString());
        // Picking SEK makes the converter ask for rates for that base, and the test waits for the
        // error toast that the missing rates bring.
        AppHost.idleUntil(() -> "Something went wrong! Try again later ".equals(ShadowToast.getTextOfLatestToast()), 5000);

        ((EditText) activity.findViewById(R.id.et_base_value)).setText("100");

        // With no rates for SEK the amount converts to nothing, and no newer toast replaces the
        // error.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_target_value)).getText().toString());
        assertEquals("Something went wrong! Try again later ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameCurrenciesAndAnEmptyAmountAreRefused() {
        NewCurrencyConverterActivity activity = openConverter();

        ((EditText) activity.findViewById(R.id.et_base_value)).setText("");
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_target_key).performClick();
        // Returns "INR" straight away and skips the list screen; with INR also the base, the pair
        // is refused.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_CUR", "INR"));
        assertEquals("Please choose two different currencies", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeCardShowsTheSavedPairAndOpensTheConverter() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The card reads the saved pair from these two keys.
        prefs.putString("user_base_cur", "USD");
        prefs.putString("user_target_cur", "GBP");
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        // The card is shown inside CardHost, so its views can be found through the host activity.
        host.show(new CurrencyCard(host));

        assertEquals("USD → GBP", ((TextView) host.findViewById(R.id.tv_header2)).getText().toString());
        host.findViewById(R.id.tv_header2).performClick();
        assertEquals(NewCurrencyConverterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
