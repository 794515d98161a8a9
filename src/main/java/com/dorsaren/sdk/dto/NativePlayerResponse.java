/*
 * Adapts an OkHttp Response to the PlayerResponse interface. Code, headers, body stream, content
 * type and length are read from the wrapped response on each call, and nothing is cached.
 */
package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.utils.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Response;

public class NativePlayerResponse implements PlayerResponse {

    private final Response response;

    public NativePlayerResponse(Response response) {
        this.response = response;
    }

    @Override
    public int getCode() {
        return response.code();
    }

    @Override
    public Map<String, String> getHeaders() {
        return HttpUtils.getHeaders(response);
    }

    @Override
    public InputStream getInputStream() {
        // A response without a body yields an empty stream rather than null, so callers can always
        // read from the result.
        if (response.body() != null) {
            return response.body().byteStream();
        }
        return new ByteArrayInputStream(new byte[0]);
    }


    @Override
    public String getMimeType() {
        // Returns an empty string when there is no body or the body has no content type.
        return response.body() != null && response.body().contentType() != null
                ? response.body().contentType().toString() : "";
    }

    @Override
    public long getSize() {
        // OkHttp reports -1 when the length is unknown; a missing body gives 0.
        return response.body() != null ? response.body().contentLength() : 0;
    }
}
