/*
 * Wraps a playlist response whose body has already been read and turned into a byte array. It
 * serves those bytes, their length and filtered headers instead of the live body, while the status
 * code and MIME type still come from the original response.
 */
package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.utils.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Response;

public class PlaylistNativePlayerResponse extends NativePlayerResponse {

    private final Long size;

    private final ByteArrayInputStream stream;

    public PlaylistNativePlayerResponse(Response response, byte[] data) {
        super(response);
        this.size = (long) data.length;
        this.stream = new ByteArrayInputStream(data);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers still come from the original response, so they are passed through
        // HttpUtils.removePlaylistHeaders.
        return HttpUtils.removePlaylistHeaders(super.getHeaders());
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public InputStream getInputStream() {
        // The same stream instance is returned on every call, so its bytes can be read through
        // only once.
        return stream;
    }
}
