/*
 * Fixed lists of topic-name strings, kept as public static fields for other code to read.
 * generalTopics has 23 names, syncTopics has 12 and each IPL list has 8.
 */
package com.zennolor.arbohub.common.state;

import java.util.Arrays;
import java.util.List;

public class TopicConfig {
    /**
     * Arrays.asList gives fixed-size lists: set works, but add or remove throws
     * UnsupportedOperationException, so changing the size means assigning a new list to the field.
     */
    public static List<String> generalTopics = Arrays.asList(
            "horoscope",
            "breaking_news",
            "regular_news",
            "daily_digest",
            "event_log_sync",
            "news_feed_sync",
            "daily_digest_sync",
            "horoscope_sync",
            "uber_token_sync",
            "cab_booking",
            "weather",
            "cricket_general",
            "games",
            "livetv",
            "topvideos",
            "examschedule",
            "bookmyshow",
            "shoponline",
            "ecomdeals",
            "festival",
            "podcast",
            "hungama",
            "onefeed");
    /**
     * The six names from event_log_sync to cab_booking in generalTopics also appear here, so code
     * that walks both lists meets them twice.
     */
    public static List<String> syncTopics = Arrays.asList(
            "regex_sync",
            "event_log_sync",
            "news_feed_sync",
            "daily_digest_sync",
            "horoscope_sync",
            "configuration_sync",
            "order_sync",
            "cities_sync",
            "india_cricket_topic_basic",
            "daily_data_sync",
            "uber_token_sync",
            "cab_booking");
    /**
     * Index i here and index i in iplAdvancedTopics carry the same team prefix, for example index
     * 3 is csk in both, so the two lists can be walked in step.
     */
    public static List<String> iplBasicTopics = Arrays.asList("rcb_ipl_topic_basic", "kkr_ipl_topic_basic", "rr_ipl_topic_basic",
            "csk_ipl_topic_basic", "dd_ipl_topic_basic", "kxip_ipl_topic_basic", "srh_ipl_topic_basic", "mi_ipl_topic_basic");
    public static List<String> iplAdvancedTopics = Arrays.asList("rcb_ipl_topic_advanced", "kkr_ipl_topic_advanced", "rr_ipl_topic_advanced",
            "csk_ipl_topic_advanced", "dd_ipl_topic_advanced", "kxip_ipl_topic_advanced", "srh_ipl_topic_advanced", "mi_ipl_topic_advanced");

    // Cricket team topic lists, built but not kept
    static {
        // The basic and advanced lists pair up the same way, with ten prefixes in the same order;
        // india_cricket_topic_basic also appears in syncTopics.
        Arrays.asList(
                "india_cricket_topic_basic", "england_cricket_topic_basic",
                "new_zealand_cricket_topic_basic", "australia_cricket_topic_basic"
                , "pakistan_cricket_topic_basic", "south_africa_cricket_topic_basic",
                "west_indies_cricket_topic_basic", "sri_lanka_cricket_topic_basic",
                "zimbabwe_cricket_topic_basic", "bangladesh_cricket_topic_basic");
        Arrays.asList(
                "india_cricket_topic_advanced", "england_cricket_topic_advanced",
                "new_zealand_cricket_topic_advanced", "australia_cricket_topic_advanced"
                , "pakistan_cricket_topic_advanced", "south_africa_cricket_topic_advanced",
                "west_indies_cricket_topic_advanced", "sri_lanka_cricket_topic_advanced",
                "zimbabwe_cricket_topic_advanced", "bangladesh_cricket_topic_advanced");
    }
}
