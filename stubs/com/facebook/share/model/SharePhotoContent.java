// Stand-in for the Facebook SDK (not available here): the photos of a share.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {
    public final List<SharePhoto> photos = new ArrayList<>();

    public static final class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) { content.photos.add(photo); return this; }

        public SharePhotoContent build() { return content; }
    }
}
