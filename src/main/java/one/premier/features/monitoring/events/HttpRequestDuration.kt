/*
 * Builds HTTP request timing events. The event name encodes the response status class, or marks
 * the request as errored. Both create factories pass the method and URL pattern into the event's
 * params map alongside the duration.
 */
package one.premier.features.monitoring.events

import kotlin.math.floor

/**
 * Instances are made through the create factories, which choose the event name.
 */
internal class HttpRequestDuration protected constructor(
    name: String,
    method: String,
    pattern: String,
    durationInMillis: Long
) :
    AbstractEvent(name, durationInMillis) {
    /**
     * Runs after AbstractEvent's constructor, so params already exists when these entries are
     * added.
     */
    init {
        params["method"] = method
        params["url"] = pattern
    }

    companion object {
        const val HTTP_REQUEST_PATTERN = "http_request_%sxx"
        const val HTTP_REQUEST_UNKNOWN = "http_request_unknown"
        const val HTTP_REQUEST_ERROR = "http_request_error"
        fun create(
            method: String,
            pattern: String,
            durationInMillis: Long,
            responseCode: Int
        ): HttpRequestDuration {
            // The code is divided by 100 and floored: 404 gives 4 and "http_request_4xx". Codes 0
            // to 99 give 0, and negative codes give -1 or less; both fall under "unknown".
            val status = floor(responseCode / 100f).toInt()
            val name =
                if (status < 1) HTTP_REQUEST_UNKNOWN else String.format(HTTP_REQUEST_PATTERN, status)
            return HttpRequestDuration(name, method, pattern, durationInMillis)
        }

        /**
         * Used when no response code exists; the throwable is ignored and only the error name is
         * recorded.
         */
        fun create(
            method: String,
            pattern: String,
            durationInMillis: Long,
            @Suppress("UNUSED_PARAMETER") error: Throwable
        ): HttpRequestDuration {
            return HttpRequestDuration(HTTP_REQUEST_ERROR, method, pattern, durationInMillis)
        }
    }
}
