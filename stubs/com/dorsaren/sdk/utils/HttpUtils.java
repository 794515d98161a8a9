// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// HTTP helpers; only those the tree calls: an OkHttp response's headers as a name-to-value map
// (for a repeated header the last value wins); those headers without the ones that describe the
// body (length and content encoding), for a playlist whose body the SDK rewrote and decompressed;
// and an HTTP status code as the local NanoHTTPD server's status (a code NanoHTTPD doesn't name is
// passed on as it is).
package com.dorsaren.sdk.utils;

import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.Headers;
import okhttp3.Response;

public final class HttpUtils {
    private HttpUtils() {
    }

    public static Map<String, String> getHeaders(Response response) {
        Map<String, String> result = new HashMap<>();
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            result.put(headers.name(i), headers.value(i));
        }
        return result;
    }

    public static Map<String, String> removePlaylistHeaders(Map<String, String> headers) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            String name = header.getKey();
            if (name != null && (name.equalsIgnoreCase("Content-Length") || name.equalsIgnoreCase("Content-Encoding"))) {
                continue;
            }
            result.put(name, header.getValue());
        }
        return result;
    }

    public static NanoHTTPD.Response.IStatus getNanoHttpStatus(final int code) {
        NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.lookup(code);
        if (status != null) {
            return status;
        }
        return new NanoHTTPD.Response.IStatus() {
            @Override
            public String getDescription() {
                return code + " ";
            }

            @Override
            public int getRequestStatus() {
                return code;
            }
        };
    }
}
