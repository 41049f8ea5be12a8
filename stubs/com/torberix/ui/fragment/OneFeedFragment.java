// Stand-in for the com.torberix feed SDK's feed screen (the SDK is not served by any registry):
// lists the stories of the feed's server (GET {feed}/stories) and opens a tapped one through the
// SDK's NotificationOpenActivity, which shows it and reports the visit.
package com.torberix.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torberix.app.TorbeRix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class OneFeedFragment extends Fragment {

    private final List<JsonObject> stories = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStory(stories.get(position));
            }
        });
        loadStories();
        return listView;
    }

    private void loadStories() {
        HttpUrl url = HttpUrl.parse(TorbeRix.FEED_URL + "stories").newBuilder()
                .addQueryParameter("token", TorbeRix.getInstance().getToken())
                .addQueryParameter("topic", TorbeRix.getInstance().getSubscribeTopic())
                .build();
        TorbeRix.getInstance().getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) return;
                final JsonArray items;
                try {
                    items = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("stories");
                } catch (RuntimeException e) {
                    return;
                }
                if (items == null) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        stories.clear();
                        adapter.clear();
                        for (JsonElement item : items) {
                            stories.add(item.getAsJsonObject());
                            adapter.add(item.getAsJsonObject().get("title").getAsString());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void openStory(JsonObject story) {
        if (getActivity() == null) return;
        Intent intent = new Intent().setComponent(new ComponentName(getActivity(), "com.torberix.ui.NotificationOpenActivity"));
        intent.putExtra("OneFeed Viewed", true);
        intent.putExtra("Color", Color.DKGRAY);
        intent.putExtra("Title", story.get("title").getAsString());
        intent.putExtra("Url", story.get("url").getAsString());
        intent.putExtra("Id", story.get("id").getAsString());
        startActivity(intent);
    }
}
