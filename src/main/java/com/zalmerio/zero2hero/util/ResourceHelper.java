/*
 * Turns resource names given as strings into resource ids and builds styled text from a small
 * markup. The string, raw and drawable lookups all pass through getResId, and the string variants
 * differ only in how a missing name is handled: throw, return 0, or log and return an empty
 * string. formSpannableString fills in defaults through its overloads, then rewrites one
 * SpannableStringBuilder in three passes: the first <cell> tag becomes a bitmap snapshot of a tile
 * view, each other <name> tag becomes a drawable image, and each [x>text] tag becomes colored
 * text. The order matters because the image pass would otherwise read <cell> as a drawable name.
 */
package com.zalmerio.zero2hero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.VerticalImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceHelper {

    /**
     * Looks the name up under the fixed package "com.zalmerio.communist", not this class's
     * package. Returns 0 when no resource of that type and name exists.
     */
    private static int getResId(Context pContext, String pVariableName, String pResName) {
        return pContext.getResources().getIdentifier(pResName, pVariableName, "com.zalmerio.communist");
    }

    /**
     * Throws a RuntimeException when no string resource has this name, so callers get either the
     * localized text or a failure, never an empty value.
     */
    public static String getLocalizedString(final Context pContext, final String pName) {
        int resId = getResId(pContext, "string", pName);
        if (resId == 0) {
            throw new RuntimeException("CANT FIND STRIND WITH NAME:" + pName);
        }
        return pContext.getString(resId);
    }

    /**
     * Returns 0 instead of failing when the name is unknown, so callers must check the result
     * before using it.
     */
    public static int getStringId(final Context pContext, final String pName) {
        return getResId(pContext, "string", pName);
    }

    /**
     * A missing name is only logged at debug level and yields an empty string, so a wrong name
     * shows up as blank text rather than a crash.
     */
    public static String getLocalizedStringSafe(final Context pContext, final String pName) {
        int resId = getResId(pContext, "string", pName);
        if (resId == 0) {
            Log.d("getLocalizedStringSafe", "Can't find resource '" + pName + "'");
            return "";
        } else {
            return pContext.getString(resId);
        }
    }

    public static int getRawResource(Context pContext, String pName) {
        return getResId(pContext, "raw", pName);
    }

    /**
     * Returns 0 for an unknown name; formSpannableString turns that 0 into an exception.
     */
    public static int getDrawableResource(Context pContext, String pName) {
        return getResId(pContext, "drawable", pName);
    }

    /**
     * Passes -1 as image size, so images take the span_image_size dimension and the 0.8 multiplier
     * has no effect.
     */
    public static SpannableStringBuilder formSpannableString(Context context, String text) {
        return formSpannableString(context, text, null, -1, .8f);
    }

    /**
     * With an explicit size the default 0.8 multiplier applies: imageSize 50 gives 40-pixel
     * images.
     */
    public static SpannableStringBuilder formSpannableString(Context context, String text, int imageSize) {
        return formSpannableString(context, text, null, imageSize, .8f);
    }

    public static SpannableStringBuilder formSpannableString(Context context, String text, int imageSize, float multiplier) {
        return formSpannableString(context, text, null, imageSize, multiplier);
    }

    /**
     * Passes a zero bottom offset; text sent through the overloads that take no tile must not
     * contain <cell>, because the tile is drawn in its place.
     */
    public static SpannableStringBuilder formSpannableString(Context context, String text, AppCompatTextView tile, int imageSize, float multiplier) {
        return formSpannableString(context, text, tile, imageSize, multiplier, 0);
    }

    /**
     * Replaces a &lt;cell&gt; tag with a snapshot of the tile view, &lt;name&gt; tags with drawable image spans
     * and [x&gt;text] tags with colored text.
     *
     * @param context      to get resources
     * @param text         source text e.g. "get resources &lt;image1&gt; &lt;image2&gt;"
     * @param tile         view rendered in place of the &lt;cell&gt; tag
     * @param imageSize    base image size, or -1 to use the default span image size
     * @param multiplier   applied to imageSize
     * @param bottomOffset vertical offset of the image bounds
     * @return final spannable string with images
     */
    public static SpannableStringBuilder formSpannableString(Context context, String text, AppCompatTextView tile, int imageSize, float multiplier, int bottomOffset) {
        // Null and empty text both return a fresh empty builder before any tag is parsed.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Only the first <cell> is converted here; left in place, it would be looked up as a
        // drawable name by the image loop below.
        if (ssb.toString().contains("<cell>")) {
            ssb = addCellView(context, ssb, ssb.toString(), tile);
        }

        boolean done = false;
        // Each pass rescans from the start; replacing the matched tag with the four-character
        // placeholder removes its angle brackets, so the loop ends once no <...> tag remains.
        while (!done) {
            Pattern sPattern = Pattern.compile("<[^>]+>");
            Matcher sMatch = sPattern.matcher(ssb.toString());

            if (sMatch.find()) {
                String imageName = ssb.toString().substring(sMatch.start() + 1, sMatch.end() - 1);
                int resId = getDrawableResource(context, imageName);
                // -1 selects the span_image_size dimension and ignores the multiplier; otherwise
                // imageSize 40 with multiplier 0.8 gives 32 pixels, and the cast truncates
                // fractions.
                int resultImageSize = (int) (imageSize != -1 ? imageSize * multiplier : context.getResources().getDimension(R.dimen.span_image_size));
                // An unknown image name aborts the whole string with a RuntimeException instead of
                // leaving the tag in the text.
                if (resId == 0) {
                    throw new RuntimeException("DRAWABLE FAILED for image name: " + imageName);
                }
                // mutate() gives this drawable its own state, so the color filter and bounds set
                // below do not change other uses of the same resource.
                Drawable mutable = ContextCompat.getDrawable(context, resId).mutate();
                // Shifts the image down by bottomOffset while keeping it square: size 32 and
                // offset 4 give a top of 4 and a bottom of 36.
                mutable.setBounds(0, bottomOffset, resultImageSize, resultImageSize + bottomOffset);
                if (imageName.equals("ic_happiness")) {
                    mutable.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP);
                } else if (imageName.equals("ic_health")) {
                    mutable.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
                }
                VerticalImageSpan imageSpan = new VerticalImageSpan(mutable);
                ssb.replace(sMatch.start(), sMatch.end(), "stub");
                // The span covers exactly the placeholder's four characters, starting where the
                // tag started.
                ssb.setSpan(imageSpan, sMatch.start(), sMatch.start() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                done = false;
            } else {
                done = true;
            }
        }

        done = false;
        while (!done) {
            Pattern sPattern = Pattern.compile("\\[\\S+>[^\\]]+\\]");
            Matcher sMatch = sPattern.matcher(ssb);
            if (sMatch.find()) {
                String info = ssb.toString().substring(sMatch.start(), sMatch.end());
                // The marker is read at index 1 and the text starts at index 3, so markers are one
                // character: "[?>maybe]" gives type '?' and text "maybe".
                Character type = info.charAt(1);

                info = info.substring(3, info.length() - 1);
                boolean bold = false;
                int color;
                // '!' and '+' give light green at 1.1 size, '?' gives orange at normal size, and
                // any other marker gives white at 1.1 size.
                if (type.equals('!') || type.equals('+')) {
                    color = ContextCompat.getColor(context, R.color.light_green);
                    bold = true;
                } else if (type.equals('?')) {
                    color = ContextCompat.getColor(context, R.color.orange);
                } else {
                    color = ContextCompat.getColor(context, R.color.white);
                    bold = true;
                }
                ssb.replace(sMatch.start(), sMatch.end(), info);
                // Spans are set after the replacement so their range matches the inner text, which
                // now begins at the tag's old start.
                ssb.setSpan(new ForegroundColorSpan(color), sMatch.start(), sMatch.start() + info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (bold) {
                    ssb.setSpan(new RelativeSizeSpan(1.1f), sMatch.start(), sMatch.start() + info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                done = true;
            }
        }
        return ssb;
    }

    /**
     * Snapshots the tile view into a bitmap and puts it in place of the first <cell> in str, which
     * is ssb's text; ssb is changed in place and returned. tile must be non-null whenever a <cell>
     * is present.
     */
    private static SpannableStringBuilder addCellView(Context context, SpannableStringBuilder ssb, String str, AppCompatTextView tile) {
        Pattern sPattern = Pattern.compile("<cell>");
        Matcher sMatch = sPattern.matcher(str);
        if (sMatch.find()) {
            // All sizes derive from history_item_height: at 100 pixels the tile is measured and
            // laid out at 160 by 80 with 60-pixel text.
            int dimension = (int) context.getResources().getDimension(R.dimen.history_item_height);
            int tileWidth = (int) (dimension * .8f);
            int tileHeight = tileWidth;
            int textSize = (int) (.6f * dimension);
            tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            tile.setDrawingCacheEnabled(true);
            // Exact measure and layout force the view to the chosen size, so the cache is built at
            // those dimensions whatever layout it had before.
            tile.measure(View.MeasureSpec.makeMeasureSpec(2 * tileWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(tileHeight, View.MeasureSpec.EXACTLY));
            tile.layout(0, 0, 2 * tileWidth, tileHeight);
            tile.buildDrawingCache(true);

            // Copies the cache bitmap before the cache is turned off, so the image does not depend
            // on the view's cache afterwards.
            Bitmap bitmap = Bitmap.createBitmap(tile.getDrawingCache());
            tile.setDrawingCacheEnabled(false);

            Drawable mutable = new BitmapDrawable(context.getResources(), bitmap);
            // The top edge moves down by 7 percent of the dimension: at 100 pixels the bounds run
            // from (0,7) to (160,80).
            mutable.setBounds(0, (int) (dimension * 0.07f), 2 * tileWidth, tileHeight);

            VerticalImageSpan imageSpan = new VerticalImageSpan(mutable);
            ssb.replace(sMatch.start(), sMatch.end(), "stub");
            ssb.setSpan(imageSpan, sMatch.start(), sMatch.start() + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }
}
