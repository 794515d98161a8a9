/*
 * Describes one HTTP call: target URL, a header map and an AnalyticsRequestBean body. Requests are
 * made through the nested Builder, which seeds a JSON Content-Type header, collects more headers
 * and the body, and in build() copies them into a fresh request through the package-level
 * constructor and assignBody.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsRequest {

    /**
     * Handed out as is by getHeadersMap, so callers can still change headers after build.
     */
    private final HashMap<String, String> headers;
    private final String url;
    private AnalyticsRequestBean body;

    SberbankAnalyticsRequest(String url) {
        this.url = url;
        headers = new HashMap<>();
    }

    /**
     * Holds its own header map, so the built request receives a copy of the entries and later
     * Builder calls do not affect it.
     */
    public static class Builder {

        private final HashMap<String, String> headers;
        private final String url;
        private AnalyticsRequestBean body;

        public Builder(@NonNull String url) {
            this.url = Preconditions.checkNotNull(url);
            headers = new HashMap<>();
            // Set first so that addHeader or addHeaders with the same key can override it.
            headers.put("Content-Type", "application/json");
        }

        /**
         * A repeated key replaces the earlier value, since HashMap keeps one value per key.
         */
        public Builder addHeader(@NonNull String key, @NonNull String value) {
            headers.put(Preconditions.checkNotNull(key), Preconditions.checkNotNull(value));
            return this;
        }

        public Builder addHeaders(@NonNull Map<String, String> headers) {
            this.headers.putAll(Preconditions.checkNotNull(headers));
            return this;
        }

        public SberbankAnalyticsRequest build() {
            SberbankAnalyticsRequest sberbankAnalyticsRequest = new SberbankAnalyticsRequest(url);
            // If setBody was never called, null is assigned as the body.
            assignBody(sberbankAnalyticsRequest, body);
            sberbankAnalyticsRequest.addHeadersMap(headers);
            return sberbankAnalyticsRequest;
        }

        public Builder setBody(@NonNull AnalyticsRequestBean body) {
            this.body = Preconditions.checkNotNull(body);
            return this;
        }
    }

    /**
     * Static and package-level so the Builder can set the body field without a public setter.
     */
    static void assignBody(SberbankAnalyticsRequest result, AnalyticsRequestBean body) {
        result.body = body;
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        headers.put(Preconditions.checkNotNull(key), Preconditions.checkNotNull(value));
    }

    public void addHeadersMap(@NonNull Map<String, String> headersMap) {
        headers.putAll(Preconditions.checkNotNull(headersMap));
    }

    @NonNull
    public AnalyticsRequestBean getBody() {
        return body;
    }

    @NonNull
    public Map<String, String> getHeadersMap() {
        return headers;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
