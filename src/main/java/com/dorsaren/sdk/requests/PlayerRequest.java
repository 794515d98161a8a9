package com.dorsaren.sdk.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Common base for player requests, holding the HTTP headers to send with the response.
 */
public class PlayerRequest {
    /**
     * HTTP headers
     */
    public HashMap<String, String> headers = new HashMap<>();

    /**
     * Get request headers
     *
     * @return request HTTP headers
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * Convert headers to String[] for {@link android.webkit.WebResourceResponse WebResourceResponse}. Like key1, value1, key2, value2
     *
     * @return String array of HTTP headers
     */
    public String[] headersToStringArray() {
        // Pairs stay adjacent, but their order follows HashMap iteration and is not fixed. An
        // empty map gives an empty array.
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, String> iterator : headers.entrySet()) {
            list.add(iterator.getKey());
            list.add(iterator.getValue());
        }
        return list.toArray(new String[0]);
    }

    /**
     * Set header
     *
     * @param name  header name
     * @param value header value
     */
    public void setHeader(final String name, final String value) {
        // Names are case-sensitive, and a repeated name replaces the earlier value.
        headers.put(name, value);
    }
}
