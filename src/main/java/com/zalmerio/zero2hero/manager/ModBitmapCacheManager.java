/*
 * Decodes drawable resources into bitmaps on first use and keeps them in one shared, bounded cache
 * keyed by name, then hands the bitmap to an ImageView. The plain form is cached under the name
 * itself and the desaturated form under the name plus "_glow", so both forms of a picture count
 * against the same entry limit.
 */
package com.zalmerio.zero2hero.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.LruCache;
import android.widget.ImageView;

import com.zalmerio.zero2hero.view.base.activity.LifeActivity;

/**
 * Keeps decoded modifier pictures by name, plain and in the greyed form shown for modifiers that
 * are out of reach.
 */
public class ModBitmapCacheManager {
    private static ModBitmapCacheManager sharedManager;

    /**
     * With no size override, LruCache counts each bitmap as one entry, so at most 64 are kept and
     * the least recently used is dropped; a hit is found by name alone, whatever resId is passed.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(64);

    public static synchronized ModBitmapCacheManager getSharedManager() {
        if (sharedManager == null) {
            sharedManager = new ModBitmapCacheManager();
        }
        return sharedManager;
    }

    public void loadBitmap(LifeActivity activity, int resId, String name, ImageView imageView) {
        Bitmap bitmap = cache.get(name);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            // A failed decode caches nothing and leaves the ImageView as it was.
            if (bitmap == null) return;
            cache.put(name, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }

    public void loadGlowBitmap(LifeActivity activity, int resId, String name, ImageView imageView) {
        String key = name + "_glow";
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            Bitmap source = BitmapFactory.decodeResource(activity.getResources(), resId);
            if (source == null) return;
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix greyed = new ColorMatrix();
            // Saturation 0 turns every colour grey; only this copy is cached, not the decoded
            // source.
            greyed.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(greyed));
            new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
            cache.put(key, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }
}
