package com.zennolor.arbohub.livetv.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.channel.ChannelCard;
import com.zennolor.arbohub.livetv.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * One constructor takes the channel list and keeps it in the arguments; the no-argument
 * constructor lets the system recreate this fragment from them. The lint check for the
 * non-default constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class ChannelListFragment extends Fragment {


    private PlaceHolderView placeHolderView;
    private List<Channel> channels = new ArrayList<>();

    public ChannelListFragment() {
    }

    public ChannelListFragment(List<Channel> channelList) {
        channels = channelList;
        // Kept in the arguments, so a fragment the system re-creates shows the same channels.
        Bundle args = new Bundle();
        args.putSerializable("channels", new ArrayList<>(channelList));
        setArguments(args);
    }

    /**
     * Adds one card per channel, in list order. Both branches of the every-third check add the
     * same card.
     */
    private void addChannels() {
        int i = 0;
        for (Channel mChannel : channels) {
            if (++i % 3 == 0) {
                placeHolderView.addView(new ChannelCard(getContext(), mChannel));
            } else {
                placeHolderView.addView(new ChannelCard(getContext(), mChannel));
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_placeholder_view, container, false);
            placeHolderView = view.findViewById(R.id.phv_main);
            if (getArguments() != null) {
                channels = (List<Channel>) getArguments().getSerializable("channels");
            }
            // Cards are added every time the view is created, only after placeHolderView has been
            // looked up.
            addChannels();
        return view;
            
    }
}
