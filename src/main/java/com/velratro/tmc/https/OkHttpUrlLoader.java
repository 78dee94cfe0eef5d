/*
 * Glide asks the Factory for a loader, and the loader builds one OkHttpStreamFetcher per request.
 * Every loader a Factory builds uses that Factory's client. A Factory made without arguments uses
 * one client shared by all such factories, created on first use.
 */
package com.velratro.tmc.https;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Loads Glide URLs through an OkHttp client.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key, so requests for equal URLs with equal headers
        // share cached results.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl, whatever its scheme.
        return true;
    }

    /**
     * Hands out loaders that share one OkHttp client.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static OkHttpClient sharedClient;
        private final OkHttpClient client;

        public Factory() {
            this(getSharedClient());
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Synchronized so that factories built at the same time on different threads still end up
         * with a single shared client.
         */
        private static synchronized OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                sharedClient = new OkHttpClient();
            }
            return sharedClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * Does nothing: the client is not closed here, because other factories may share it.
         */
        @Override
        public void teardown() {
        }
    }
}
