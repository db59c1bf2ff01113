// Stand-in for Fast Android Networking (not available here): the two helpers Api.java calls, done on
// the OkHttp response: decodeBitmap decodes the body with BitmapFactory in the given config (Api passes
// no size limit and no scale type: the image keeps its size); saveFile writes the body to dirPath/fileName.
package com.androidnetworking.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidnetworking.common.ANResponse;
import com.androidnetworking.error.ANError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public final class Utils {
    public static ANResponse<Bitmap> decodeBitmap(Response response, int maxWidth, int maxHeight,
                                                  Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {
        try {
            byte[] data = response.body().bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = decodeConfig;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            return bitmap != null ? ANResponse.success(bitmap) : ANResponse.failed(new ANError("not an image"));
        } catch (IOException e) {
            return ANResponse.failed(new ANError(e));
        }
    }

    public static void saveFile(Response response, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dirPath);
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }
}
