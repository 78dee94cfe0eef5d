/*
 * A WebViewClient that answers a server's request for a client certificate with a private key and
 * certificate chain, and refuses every page whose server certificate fails validation. The key and
 * chain are read once, in the constructor, from a PKCS12 keystore in the app assets. The request
 * callback only reads those two fields, so if loading failed it cancels instead of proceeding.
 */
package com.velratro.tmc.H5;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velratro.tmc.utils.Utils;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class BasicWebViewClientEx extends WebViewClient {
    /**
     * Both fields stay null when the asset cannot be opened or loaded, and the request callback
     * treats null as having no certificate.
     */
    private PrivateKey clientCertPrivateKey;
    private X509Certificate[] certificatesChain;


    /*证书名 */
    private static final String KEY_STORE_CLIENT_PATH = "a.velratro.com.crt";

    /* 密码 */
    private static final String KEY_STORE_PASSWORD = "<KEYSTORE_PASSWORD>";

    public BasicWebViewClientEx() {
        initPrivateKeyAndX509Certificate(Utils.getApp());
    }

    @Override
    // 如果服务器需要提交客户端证书登陆
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // A null or empty chain cancels the request, so the server gets no client certificate
        // rather than a key without its chain.
        if (clientCertPrivateKey == null || certificatesChain == null || certificatesChain.length == 0) {
            request.cancel();
        } else {
            request.proceed(clientCertPrivateKey, certificatesChain);
        }
    }

    // 如果服务器端的证书是不可信任的就在这里回调
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, whatever the kind of error.
        handler.cancel();
    }

    /**
     * 初始化私钥，X509证书链
     */
    private void initPrivateKeyAndX509Certificate(Context context) {
        try {
            KeyStore keyStore = null;
            try {
                keyStore = KeyStore.getInstance("PKCS12");
                // The same password opens the keystore and is reused below for every key entry.
                keyStore.load(context.getResources().getAssets().open(KEY_STORE_CLIENT_PATH), KEY_STORE_PASSWORD.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            Enumeration<String> aliasEnum = keyStore.aliases();
            while (aliasEnum.hasMoreElements()) {
                String alias = aliasEnum.nextElement();
                // Each alias overwrites the key, so with several entries the last alias decides
                // the key. An alias without a key sets it back to null.
                clientCertPrivateKey = (PrivateKey) keyStore.getKey(alias, KEY_STORE_PASSWORD.toCharArray());
                if (clientCertPrivateKey == null) {
                    continue;
                }
                Certificate[] certs = keyStore.getCertificateChain(alias);
                // The chain is copied entry by entry with an X509 cast, because proceed takes an
                // X509Certificate array.
                certificatesChain = new X509Certificate[certs.length];
                for (int i = 0; i < certificatesChain.length; i++) {
                    certificatesChain[i] = (X509Certificate) certs[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
