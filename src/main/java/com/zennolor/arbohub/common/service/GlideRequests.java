/*
 * RequestManager subtype that hands out GlideRequestBuilder instances and keeps its default
 * options as GlideRequestOptions. as is the single place where builders are created. The base
 * asBitmap, asDrawable, asGif, asFile, load and download methods all go through as, so the casts
 * in their overrides hold. setRequestOptions converts any other options type on the way in, which
 * lets GlideRequestBuilder.placeholderDrawable find GlideRequestOptions.
 */
package com.zennolor.arbohub.common.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@code RequestManager} that hands out {@link GlideRequestBuilder} requests
 * and keeps its options as {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options of another type are copied into a new GlideRequestOptions through apply, so the
        // stored defaults have this type when builders read them.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    /**
     * The base returns this manager, so the override only narrows the return type.
     */
    @Override
    public GlideRequests applyDefaultRequestOptions(
            RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(
                requestOptions);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(
            RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Creates each builder this manager hands out, passing the shared Glide instance, this
        // manager and its context.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    /**
     * Each load overload goes through asDrawable, so the result is a Drawable builder for any
     * model type, such as a String URL or a resource ID.
     */
    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(
            Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(String url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Deprecated
    @Override
    @SuppressWarnings({"RedundantMethodOverride", "deprecation"})
    public GlideRequestBuilder<Drawable> load(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @SuppressWarnings("RedundantMethodOverride")
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * download and downloadOnly give File builders that fetch the resource into the cache instead
     * of decoding it for display.
     */
    @Override
    public GlideRequestBuilder<File> download(Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

}
