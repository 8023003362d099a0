package com.telrevan.geli.acitivity.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A memory cache of decoded pictures, and the image views whose pictures are let go when a screen
 * is left.
 */
public class LruCacheUtil {
    private static LruCache<String, Bitmap> mMemoryCache;
    private static final List<ImageView> imageViews = new ArrayList<>();

    /**
     * Creates the cache, an eighth of the memory the app may use.
     */
    public static void init() {
        if (mMemoryCache == null) {
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }

    /**
     * Keeps the first bitmap stored under a key; a picture that did not decode is not stored.
     */
    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (bitmap != null && getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public static Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    public static void addImageViews(List<ImageView> views) {
        for (ImageView view : views) {
            if (!imageViews.contains(view)) {
                imageViews.add(view);
            }
        }
    }

    /**
     * Takes the pictures off the collected image views and forgets the views.
     */
    public static void releaseImageViewsResource() {
        for (ImageView view : imageViews) {
            view.setImageDrawable(null);
        }
        imageViews.clear();
    }
}
