package com.zennolor.arbohub.common.service;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.zennolor.arbohub.common.callback.ApiClientFactory;

import java.io.InputStream;

/**
 * The app's {@link AppGlideModule} implementation.
 */
public class MyGlideModule extends AppGlideModule {

    // Images come through the app's HTTP client, so the backend setting applies to them too.
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ApiClientFactory.base(context)));
    }
}
