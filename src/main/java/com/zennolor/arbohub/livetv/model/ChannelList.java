/*
 * Serializable holder for a list of channels, which starts empty.
 */
package com.zennolor.arbohub.livetv.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelList implements Serializable {
    public List<Channel> channelList=new ArrayList<>();
}
