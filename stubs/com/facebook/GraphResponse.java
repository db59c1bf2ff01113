// Stand-in for the Facebook SDK (not available here): the answer to a Graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) { this.jsonObject = jsonObject; }

    public JSONObject getJsonObject() { return jsonObject; }
}
