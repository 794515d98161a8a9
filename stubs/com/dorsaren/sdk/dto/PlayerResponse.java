// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// the answer handed back to the player for one request: status code, headers, body stream, MIME
// type and size (NativePlayerResponse wraps an OkHttp response as one).
package com.dorsaren.sdk.dto;

import java.io.InputStream;
import java.util.Map;

public interface PlayerResponse {
    int getCode();

    Map<String, String> getHeaders();

    InputStream getInputStream();

    String getMimeType();

    long getSize();
}
