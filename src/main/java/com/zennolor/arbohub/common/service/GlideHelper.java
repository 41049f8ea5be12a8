package com.zennolor.arbohub.common.service;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point that returns the app's {@link GlideRequests} for a context.
 */
public final class GlideHelper {

    public static GlideRequests getGlideRequests(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
