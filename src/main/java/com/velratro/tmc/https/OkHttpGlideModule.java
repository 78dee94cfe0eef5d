/*
 * Plugs into Glide as a module that swaps the loader for GlideUrl-to-InputStream loads for the
 * OkHttpUrlLoader factory, so URL image requests go through it. It also offers a static helper
 * that builds a TLS SSLSocketFactory whose trust store holds one certificate read from the app's
 * assets.
 */
package com.velratro.tmc.https;

import android.content.Context;

import com.velratro.tmc.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class OkHttpGlideModule implements GlideModule {
    /**
     * Leaves the builder untouched, so Glide's default options apply.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    public static SSLSocketFactory getSocketFactory() {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, ready to receive the single
            // certificate entry.
            keyStore.load(null);
            InputStream is = Utils.getContext().getAssets().open("a.velratro.com.crt");
            // The asset's certificate is stored under alias "0" as the only trust anchor the trust
            // manager factory receives.
            keyStore.setCertificateEntry("0", certificateFactory.generateCertificate(is));
            if (is != null) {
                is.close();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            factory.init(keyStore);
            // Trust only the bundled certificate
            sslContext.init(null, factory.getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
