/*
 * Volley request whose result is the reply body as raw bytes. Volley calls parseNetworkResponse on
 * its worker, which wraps the bytes with the reply's cache headers. It then calls deliverResponse,
 * which hands them to the listener given at construction.
 */
package com.brilalin.main.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that hands the raw reply body to its listener as bytes (used for the PDF
 * download). The given params, when not null, are sent as a form body.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;
    private Map<String, String> mParams;

    public InputStreamVolleyRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, mUrl, errorListener);
        mListener = listener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley turns a non-empty map into the body; when the map is null or empty it sends no
        // body.
        return mParams;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The bytes are kept exactly as received, with no charset decoding, and the cache entry
        // follows the reply's headers.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
