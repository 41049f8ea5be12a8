/*
 * Pairs a display record for one subscribable item (name, checked state, flag, basic and advanced
 * topic names) with helpers for the app's stored topic subscriptions. The query methods read the
 * saved set from AppPreferences and keep the entries whose text contains a cricket or IPL marker.
 * The subscribe and unsubscribe methods act only when the stored state calls for a change. When
 * they act, they update the saved set and the Firebase Cloud Messaging topic registration
 * together.
 */
package com.zennolor.arbohub.cricket.model;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zennolor.arbohub.common.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CricketSubscripionModel {

    public  String name;
    public  boolean isChecked;
    public  String flag;
    public  String topicName;
    public  String advancedTopicName;

    public CricketSubscripionModel(String name,boolean isChecked,String flag,String topicName,String advancedTopicName) {
        this.name = name;
        this.isChecked = isChecked;
        this.flag = flag;
        this.topicName = topicName;
        this.advancedTopicName = advancedTopicName;
    }

    /**
     * Leaves every field null or false, so the helper methods can be called without any item data.
     */
    public CricketSubscripionModel() {

    }

    /**
     * Filters by substring, not by prefix or suffix, so "_cricket_topic_advanced" anywhere in a
     * stored name counts. Result order follows the saved set's iteration order, which the Set type
     * does not define.
     */
    public List<String> getAllSubscribedCricketTopics(Context context, boolean _advanced){
        Set<String> subscribedSet = AppPreferences.getInstance(context).getSubscribedList(context);
        List<String> subscribedList = new ArrayList<>();
        if(_advanced){
            for (String s : subscribedSet) {
                if(s.contains("_cricket_topic_advanced")) subscribedList.add(s);
            }
        }else{
            for (String s : subscribedSet) {
                if(s.contains("_cricket_topic_basic")) subscribedList.add(s);
            }
        }

        return subscribedList;
    }

    /**
     * Matches "_cricket_topic" anywhere, so it includes every entry that either filtered overload
     * above would return.
     */
    public List<String> getAllSubscribedCricketTopics(Context context){
        Set<String> subscribedSet = AppPreferences.getInstance(context).getSubscribedList(context);
        List<String> subscribedList = new ArrayList<>();
        for (String s : subscribedSet) {
            if(s.contains("_cricket_topic")) subscribedList.add(s);
        }
        return subscribedList;
    }

    /**
     * Same substring filter as the cricket form, keyed on "_ipl_topic"; an empty saved set gives
     * an empty list.
     */
    public List<String> getAllSubscribedIPLTopics(Context context){
        Set<String> subscribedSet = AppPreferences.getInstance(context).getSubscribedList(context);
        List<String> subscribedList = new ArrayList<>();
        for (String s : subscribedSet) {
            if(s.contains("_ipl_topic")) subscribedList.add(s);
        }
        return subscribedList;
    }

    /**
     * Picks "_ipl_topic_advanced" or "_ipl_topic_basic" by the flag, mirroring the cricket
     * overload.
     */
    public List<String> getAllSubscribedIPLTopics(Context context, boolean _advanced){
        Set<String> subscribedSet = AppPreferences.getInstance(context).getSubscribedList(context);
        List<String> subscribedList = new ArrayList<>();
        if(_advanced){
            for (String s : subscribedSet) {
                if(s.contains("_ipl_topic_advanced")) subscribedList.add(s);
            }
        }else{
            for (String s : subscribedSet) {
                if(s.contains("_ipl_topic_basic")) subscribedList.add(s);
            }
        }
        return subscribedList;
    }

    /**
     * Acts only when preferences report the topic as not yet subscribed, so repeat calls do not
     * register with Firebase again. The topic is written locally before the Firebase request, and
     * the returned task is not awaited.
     */
    public void subscribeToTeam(String topic, Context context){
        AppPreferences preferences = AppPreferences.getInstance(context);
        if(!preferences.isSubscribed(context, topic)){
            preferences.subscribe(context, topic);
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
            preferences.subscribe(context, topic);
        }
    }

    /**
     * Mirror of subscribeToTeam: it acts only when the topic is stored as subscribed, removing it
     * locally before asking Firebase to drop the topic.
     */
    public void unSubscribeFromATeam(String topic, Context context){
        AppPreferences preferences = AppPreferences.getInstance(context);
        if(preferences.isSubscribed(context, topic)){
            preferences.unsubscribe(context, topic);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            preferences.unsubscribe(context, topic);
        }
    }
}
