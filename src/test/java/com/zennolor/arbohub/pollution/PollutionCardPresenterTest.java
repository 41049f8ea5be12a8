/*
 * Shows the air-quality card in a CardHost and checks what it draws from the place saved under
 * "pollution_data" in preferences, both with saved data and without it. setUp loads the backend's
 * config into the static MyApplication.config, which supplies the token the WAQI request needs.
 */
package com.zennolor.arbohub.pollution;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.pollution.card.PollutionCardPresenter;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PollutionCardPresenterTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
    }

    private CardHost showCard() {
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        host.show(new PollutionCardPresenter(host));
        return host;
    }

    @Test
    public void showsTheSavedPlacesAirQuality() throws Exception {
        // The Delhi data is fetched through the app's own WAQI client, with latitude and longitude
        // joined by ";", so the saved JSON has the model's real shape.
        PollutionDataModel delhi = ApiFactory.createWaqiApi(RuntimeEnvironment.getApplication())
                .getPollutionData("28.6139;77.209", MyApplication.config.aqcin_pollution_token).execute().body().getPollutionDataModel();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pollution_data", new Gson().toJson(delhi));

        CardHost host = showCard();

        assertEquals("Mandir Marg, Delhi", ((TextView) host.findViewById(R.id.tv_city_name)).getText().toString());
        // An AQI of 287 is shown with the label "Very Unhealthy"; the pollutant and PM10 lines
        // come from the same saved model.
        assertEquals("287", ((TextView) host.findViewById(R.id.tv_aqi_value)).getText().toString());
        assertEquals("Very Unhealthy", ((TextView) host.findViewById(R.id.tv_pollution_message)).getText().toString());
        assertEquals("Primary pollutant: Pm2.5", ((TextView) host.findViewById(R.id.tv_primary_pollutant)).getText().toString());
        assertEquals("245", ((TextView) host.findViewById(R.id.tv_pm10_value)).getText().toString());
    }

    @Test
    public void withNothingSavedTheCardStillShows() {
        // An empty saved value must not break the card; it still shows, with an empty city name.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pollution_data", "");

        CardHost host = showCard();

        assertEquals("", ((TextView) host.findViewById(R.id.tv_city_name)).getText().toString());
    }
}
