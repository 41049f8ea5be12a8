/*
 * Subclass of Glide's RequestBuilder that declares each chaining method again with its own return
 * type, so calls stay typed as GlideRequestBuilder along a chain started from GlideRequests. Every
 * override only calls the base method and casts the result. The casts hold because the base
 * methods return the builder they were called on, or for clone a copy of it. placeholderDrawable
 * is the one added method; it works on GlideRequestOptions, which GlideRequests arranges for its
 * default options.
 */
package com.zennolor.arbohub.common.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Copy constructor that getDownloadOnlyRequest uses to change the resource type to File while
     * keeping this builder's settings.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass,
                        RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Called by GlideRequests.as for each new request of type clazz.
     */
    GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> clazz,
            Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * If the mutable options are already GlideRequestOptions, the placeholder is set on them.
     * Otherwise a new GlideRequestOptions is filled from the current options through apply and
     * then given the placeholder, so earlier settings are kept. Returns this for chaining.
     */
    public GlideRequestBuilder<TranscodeType> placeholderDrawable(Drawable drawable) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            //noinspection unchecked,ConstantConditions
            requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions)
                    .placeholder(drawable);
        }
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(
            RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(
                listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(
            RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // Builds the File-typed builder that download-only requests use, applying the library's
        // DOWNLOAD_ONLY_OPTIONS on top of the copied settings.
        return new GlideRequestBuilder<File>(File.class, this)
                .apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(
            RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(
                requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * The cast relies on the base clone returning an object of the same runtime class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType> builder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(builder);
    }

    @SafeVarargs
    @Override
    public final GlideRequestBuilder<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType>... builder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(
            float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(
                sizeMultiplier);
    }

    /**
     * Object overload, where the library picks how to handle the model at run time; the typed
     * overloads below keep the same chain for Bitmap, Drawable, String, Uri, File, resource ID,
     * URL and byte arrays.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(
            Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    //noinspection deprecation
    @Deprecated
    @Override
    public GlideRequestBuilder<TranscodeType> load(URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

}
