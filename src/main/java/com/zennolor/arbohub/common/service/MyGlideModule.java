package com.zennolor.arbohub.common.service;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's {@link AppGlideModule} implementation.
 */
public class MyGlideModule extends AppGlideModule {
}
