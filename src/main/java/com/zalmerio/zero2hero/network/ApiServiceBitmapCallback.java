/*
 * Receives a decoded bitmap on success, or an Error wrapping the failure.
 */
package com.zalmerio.zero2hero.network;

import android.graphics.Bitmap;

public interface ApiServiceBitmapCallback {
    void onResponse(Bitmap bitmap);

    void onError(Error error);
}
