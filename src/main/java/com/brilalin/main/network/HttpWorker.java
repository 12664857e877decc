/*
 * Passes every argument straight to Volley's JsonObjectRequest and adds no headers or parsing of
 * its own, so callers get the library's JSON object handling unchanged.
 */
package com.brilalin.main.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Volley request that posts a JSON object and expects a JSON object back.
 */
public class HttpWorker extends JsonObjectRequest {

    public HttpWorker(int method, String url, JSONObject jsonRequest,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
