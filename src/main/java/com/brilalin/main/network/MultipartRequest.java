/*
 * A Volley request that posts text fields and files as a multipart body but still parses the reply
 * as JSON. The constructor fills a MultipartEntityBuilder from dataMap and fileMap. getBody builds
 * the entity and serializes it, getBodyContentType reports that entity's content type, and
 * getHeaders adds the identity headers. parseNetworkResponse copies two response headers into
 * UserPreferences before the parent class parses the JSON.
 */
package com.brilalin.main.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class MultipartRequest extends JsonObjectRequest {
    private static final String FILE_PART_NAME = "file";
    /**
     * Filled once in the constructor; httpentity is set only by getBody.
     */
    MultipartEntityBuilder entity = MultipartEntityBuilder.create();
    HttpEntity httpentity;
	Context context = null;
    private Map<String, File> fileMap = null;
    private Map<String, String> dataMap = null;

    public MultipartRequest(Context conntext, int method, String url, JSONObject jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            Map<String, File> fileMap,Map<String,String> dataMap) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fileMap = fileMap;
        this.dataMap = dataMap;
        this.context = conntext;
        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildMultipartEntity();
    }

    private void buildMultipartEntity() {
        // Both maps must be non-null. Text parts are added before file parts, each under its map
        // key.
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            entity.addTextBody(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : fileMap.entrySet()) {
            entity.addPart(entry.getKey(), new FileBody(entry.getValue()));
        }
    }

    @Override
    public String getBodyContentType() {
        // Reads the entity built by getBody, so getBody must run first, as Volley's HurlStack
        // does. The returned type includes that entity's multipart boundary.
        return httpentity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        // This replaces the parent's JSON body, so jsonRequest is not what gets sent. An
        // IOException is logged, and the bytes written up to that point are returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            httpentity = entity.build();
            httpentity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return identityHeaders(context);
    }

    /**
     * The app's identity headers (version, route count, surveyor and user type, file extension),
     * also sent by CustomRequest.
     */
    public static Map<String, String> identityHeaders(Context context) {
        Map<String, String> headerMap = new HashMap<>();
				headerMap.put("version", "1.5.9_1.1");
        		headerMap.put("upc", "" + UserPreferences.getPreferences().getUpdateRootCount(context));

        		headerMap.put("surveyorId", UserPreferences.getPreferences().getUserId(context));
				// User-Type is "8" when the stored user type is 2 and "7" for any other value.
				if (UserPreferences.getPreferences().getUserType(context) == 2) {
					headerMap.put("User-Type", "8");
				} else {
					headerMap.put("User-Type", "7");
				}
				headerMap.put("File-Extension", Utils.PROJECT_FILE_EXTENSION+"");
        return headerMap;
    }
	//FOR DEBUG AND FORCE RELOGIN FUNCTIONALITY
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		// Runs on a Volley worker thread. The debug and forceReLogin values are stored only when
		// present and non-empty, and then the parent parses the body as JSON.
		Map<String, String> responseHeaders = response.headers;
		String dbug = responseHeaders.get("debug");
		String reLogin = responseHeaders.get("forceReLogin");

		if (dbug != null && dbug.length() > 0) {
			Log.i("Debug", "<><>" + dbug);
			UserPreferences.getPreferences().setDebugFlag(context, dbug);
		}


		if (reLogin != null && reLogin.length() > 0) {
			Log.i("reLogin", "<><>" + reLogin);
			UserPreferences.getPreferences().setReLoginFlagEnabled(context, reLogin);
		}

		return super.parseNetworkResponse(response);
	}
}
