/*
 * Holds the header names, header values, status codes, ranges and timeouts shared by the network
 * layer's HTTP handling.
 */
package one.premier.core.network.impl.data

internal object Const {

    const val HEADER_REFERER = "Referer"
    const val HEADER_CONTENT_TYPE = "Content-type"
    const val HEADER_UMA_AUTHORIZATION = "Authorization"
    const val HEADER_ACCEPT = "Accept"
    const val HEADER_PREMIER_X_AUTH_TOKEN = "x-auth-token"
    const val UMA_JWT_PREFIX = "JWTBearer"
    const val HEADER_X_SESSION_ID = "X-Session-id"
    const val HEADER_AUTH_RETRY = "X-Auth-Retry"
    const val AUTH_RETRY_ENABLED = "1"
    const val HTTP_UNAUTHORIZED_CODE = 401
    const val HTTP_UNAUTHORIZED_MESSAGE = "Unauthorized"
    const val APPLICATION_JSON_UTF8 = "application/json; charset=utf-8"
    const val APPLICATION_JSON = "application/json"
    const val HEADER_NEED_AUTH_REFRESH = "X-Need-Auth-Refresh"
    const val NEED_AUTH_REFRESH_ENABLED = "1"

    /**
     * These values are above 599, so none can match an HTTP status code.
     */
    val UNAUTHORIZED_API_ERROR_CODES = setOf(1401, 1402, 1403)
    /**
     * Both ranges are inclusive, so 399 counts as success and 400 counts as an error.
     */
    val HTTP_SUCCESS_RANGE = 200..399
    val HTTP_ERRORS_RANGE = 400..599

    /**
     * 64 * 1024 = 65536 bytes.
     */
    const val HTTP_RESPONSE_PEEK_LIMIT: Long = 64 * 1024 // 64KB
    /**
     * Each timeout is in seconds.
     */
    const val CONNECT_TIMEOUT_SECONDS = 15L
    const val READ_TIMEOUT_SECONDS = 15L
    const val WRITE_TIMEOUT_SECONDS = 15L

}
