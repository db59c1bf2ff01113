// Stand-in for the Facebook SDK (not available here): Graph can't be reached: executeAsync answers
// (main looper) a response with no JSON, or with testResponse if a test set it (src/main never does).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static JSONObject testResponse;

    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        JSONObject json = testResponse;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(new GraphResponse(json));
        });
    }
}
