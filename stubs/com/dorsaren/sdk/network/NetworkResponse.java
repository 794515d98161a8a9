// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// what NetworkConnection returns for a successful download: the requested URI, the body stream
// and the extra headers it found (the Location of a redirect).
package com.dorsaren.sdk.network;

import android.net.Uri;

import java.io.InputStream;
import java.util.Map;

public class NetworkResponse {
    private final Uri uri;
    private final InputStream inputStream;
    private final Map<String, String> headers;

    public NetworkResponse(Uri uri, InputStream inputStream, Map<String, String> headers) {
        this.uri = uri;
        this.inputStream = inputStream;
        this.headers = headers;
    }

    public Uri getUri() {
        return uri;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
