// Stand-in for Umeng share's com.umeng.socialize.ShareAction: shares text, an image or a
// mini-program card to a platform by handing an ACTION_SEND intent to the app that serves it.
// The listener is told onStart, then onResult when the app took the intent, or onError when the
// app is not installed or would not take it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMMin min;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.min = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onStart(platform);
                Throwable failure = send();
                if (callback == null) return;
                if (failure == null) {
                    // Means only that the intent was started. Umeng reports once the platform
                    // answers and may call onCancel, which this stub never calls.
                    callback.onResult(platform);
                } else {
                    callback.onError(platform, failure);
                }
            }
        });
    }

    /** Hands the share to the platform's app; the failure, or null when it took it. */
    private Throwable send() {
        if (platform == null) return new IllegalStateException("no platform to share to");
        if (!UMShareAPI.isInstalled(activity, platform)) {
            return new IllegalStateException(platform + " is not installed (" + platform.getPackageName() + ")");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getPackageName());
        StringBuilder body = new StringBuilder();
        if (text != null) body.append(text);
        if (min != null) {
            if (min.getTitle() != null) intent.putExtra(Intent.EXTRA_SUBJECT, min.getTitle());
            if (body.length() > 0) body.append('\n');
            body.append(min.toShareText());
        }
        if (image != null) {
            if (image.getBitmap() != null) {
                intent.setType("image/*");
                intent.putExtra("data", image.getBitmap());
            } else if (image.getUrl() != null) {
                if (body.length() > 0) body.append('\n');
                body.append(image.getUrl());
            }
        }
        if (intent.getType() == null) intent.setType("text/plain");
        if (body.length() > 0) intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(intent);
            return null;
        } catch (ActivityNotFoundException e) {
            return e;
        }
    }
}
