/*
 * Performs a blocking request through the client from OkHttpProvider, copies the caller's headers
 * onto it and returns the body stream wrapped in a NetworkResponse. Status codes outside 200 to
 * 300 become a NetworkException.
 */
package com.dorsaren.sdk.network;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class NetworkConnection {

    public NetworkResponse downloadFromNetwork(Uri uri, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(uri.toString());

        // Each entry is added as a header rather than replacing one. A null map throws
        // NullPointerException.
        Iterator it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            builder.addHeader((String) pair.getKey(), (String) pair.getValue());
        }
        Request request = builder.build();

        Response response = OkHttpProvider.getConnection().newCall(request).execute();
        InputStream inputStream = response.body().source().inputStream();
        int responseCode = response.code();
        // Both bounds are inclusive, so 200 through 300 count as success. A 204 passes, while a
        // 301 or 404 closes the response and throws with that code.
        if (responseCode < HttpURLConnection.HTTP_OK ||
                responseCode > HttpURLConnection.HTTP_MULT_CHOICE) {
            response.close();
            throw new NetworkException(responseCode);
        } else {
            Map<String,String> responseHeaders = new HashMap<>();
            // priorResponse is non-null when OkHttp made an earlier attempt, such as a followed
            // redirect. Only that immediately preceding response's Location is copied, and only if
            // it was a redirect.
            if (response.priorResponse() != null) {
                if (response.priorResponse().isRedirect()) {
                    responseHeaders.put("Location", response.priorResponse().header("Location"));
                }
            }
            // On success the response stays open because the returned stream reads the live body,
            // so the caller must read it and close it.
            return new NetworkResponse(uri, inputStream, responseHeaders);
        }
    }
}
