// Stand-in for the VK SDK 1.6 (not available here): a wall post can't be made here: show() keeps the
// builder in shown (text, images) and reports onVkShareCancel (main looper).
package com.vk.sdk.dialogs;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;

import com.vk.sdk.api.photo.VKUploadImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VKShareDialogBuilder {
    public static final List<VKShareDialogBuilder> shown = new CopyOnWriteArrayList<>();

    public CharSequence text;
    public VKUploadImage[] images;
    private VKShareDialog.VKShareDialogListener listener;

    public VKShareDialogBuilder setText(CharSequence text) { this.text = text; return this; }

    public VKShareDialogBuilder setAttachmentImages(VKUploadImage[] images) { this.images = images; return this; }

    public VKShareDialogBuilder setShareDialogListener(VKShareDialog.VKShareDialogListener l) { listener = l; return this; }

    public void show(FragmentManager manager, String tag) {
        shown.add(this);
        VKShareDialog.VKShareDialogListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onVkShareCancel();
        });
    }
}
