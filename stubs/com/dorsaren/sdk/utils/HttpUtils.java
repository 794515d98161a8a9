// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// HTTP helpers; only the one the tree's NativePlayerResponse calls: an OkHttp response's headers
// as a name-to-value map (for a repeated header the last value wins).
package com.dorsaren.sdk.utils;

import java.util.HashMap;
import java.util.Map;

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
}
