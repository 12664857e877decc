/*
 * Serialises the request body from the JSON object, or sends none when the object is null. It asks
 * MultipartRequest for the headers on every send, and parses the reply bytes as a JSON array in
 * the charset named by the response headers. Any decoding or JSON error becomes a Volley
 * ParseError, which goes to the error listener.
 */
package com.brilalin.main.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.brilalin.main.network.MultipartRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request that posts a JSON object and expects a JSON array back, with the identity
 * headers of MultipartRequest.
 */
public class CustomRequest extends JsonRequest<JSONArray> {
    Context context = null;

    public CustomRequest(Context context, int method, String url, JSONObject jsonRequest,
                         Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return MultipartRequest.identityHeaders(context);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset falls back to PROTOCOL_CHARSET, which is UTF-8, when the Content-Type
            // header names no charset.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // A reply that is a JSON object rather than an array fails here with a JSONException
            // and so reaches the error listener instead of the success listener.
            return Response.success(new JSONArray(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
