/*
 * Screen that only inflates the activity_local_news layout and adds no behaviour of its own.
 */
package com.zennolor.arbohub.news.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennolor.arbohub.R;

public class LocalNewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_news);
    }
}
