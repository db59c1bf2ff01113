// Stand-in for the Facebook SDK (not available here): a photo to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    public Bitmap bitmap;
    public boolean userGenerated;

    public static final class Builder {
        private final SharePhoto photo = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) { photo.bitmap = bitmap; return this; }

        public Builder setUserGenerated(boolean userGenerated) { photo.userGenerated = userGenerated; return this; }

        public SharePhoto build() { return photo; }
    }
}
