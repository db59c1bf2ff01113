// Stand-in for the Facebook SDK (not available here): nothing can be posted: show() keeps the content
// in shown and reports onCancel (main looper).
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareDialog {
    public static final List<SharePhotoContent> shown = new CopyOnWriteArrayList<>();

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) { }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(SharePhotoContent content) {
        shown.add(content);
        FacebookCallback<Sharer.Result> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onCancel();
        });
    }
}
