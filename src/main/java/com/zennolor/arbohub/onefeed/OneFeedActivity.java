/*
 * Hosts a feed fragment under a header with a title and a back arrow. On creation it sets the
 * layout, wires the header, hands the device's Firebase messaging token to the TorbeRix client and
 * subscribes to a topic. It then places a new OneFeedFragment into the container.
 */
package com.zennolor.arbohub.onefeed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torberix.app.TorbeRix;
import com.torberix.ui.fragment.OneFeedFragment;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.FrameLayoutBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;

public class OneFeedActivity extends BaseActivity {


    private ImageView backArrow;
    private TextView headerText;

    @Override
    public void retryNetwork(String TAG) {

    }

    /**
     * Uses findViewById, so it works only after onCreate has set the content view.
     */
    private void setupHeader() {
        backArrow = findViewById(R.id.iv_back_arrow);
        headerText = findViewById(R.id.tv_header);
        headerText.setText(R.string.onefeed_tag);
        // The back arrow behaves like the system back action.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_feed);
        FrameLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_one_feed);
        setupHeader();

        // The token is handed to TorbeRix before the fragment is added below.
        String firebaseTokenString = FirebaseInstanceId.getInstance().getToken();
        TorbeRix.getInstance().setToken(firebaseTokenString);
        BaseActivity.onefeedTopicSubscription();

        // Adding OneFeed fragment to views
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container held before adding a fresh one.
        ft.replace(R.id.container, new OneFeedFragment());
        ft.commit();
    }
}
