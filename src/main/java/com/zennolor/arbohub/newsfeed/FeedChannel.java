package com.zennolor.arbohub.newsfeed;

/**
 * An {@link FeedChannel } object contains information related to a single channel.
 */
public class FeedChannel {

    /**
     * Label of the channel
     */
    private String label;

    /**
     * Slug of the channel
     */
    private String slug;

    /**
     * Constructs a new {@link FeedChannel } object.
     */
    public FeedChannel(String uiType, String label, String slug, String language) {
        // Only the label and slug are kept.
        this.label = label;
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    public String getLabel() {
        return label;
    }
}
