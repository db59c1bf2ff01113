/*
 * Receives a parsed JSON object, or an exception that may be null.
 */
package com.zalmerio.zero2hero.network;

import org.json.JSONObject;

public interface ApiServiceJSONCallback {
    void success(JSONObject data);

    void failed(Exception error);
}
