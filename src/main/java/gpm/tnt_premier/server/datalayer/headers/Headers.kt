/*
 * Header names and fixed values shared by the interceptors in this layer. UMA_JWT_PREFIX goes in
 * front of the UMA token in the Authorization header. Its trailing space separates prefix and
 * token, so token abc is sent as "JWTBearer abc".
 */
package gpm.tnt_premier.server.datalayer.headers

internal const val HEADER_CONTENT_TYPE = "Content-type"
internal const val HEADER_ACCEPT = "Accept"
internal const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
internal const val HEADER_AUTHORIZATION = "Authorization"
internal const val HEADER_REFERER = "Referer"
internal const val HEADER_DEVICE_TYPE = "x-device-type"
internal const val HEADER_AUTH_TOKEN = "x-auth-token"
internal const val HEADER_DEVICE_ID = "x-device-id"
internal const val HEADER_PM_ID = "x-pmid"
internal const val HEADER_X_CID = "X-Cid"
internal const val HEADER_DEVICE_TIMESTAMP = "x-device-timestamp"
internal const val HEADER_REQUEST_HASH = "x-request-hash"

internal const val UMA_JWT_PREFIX = "JWTBearer "

internal const val APPLICATION_JSON = "application/json"
/**
 * Expands to "application/json; charset=utf-8", which AuthInterceptor sends as Accept.
 */
internal const val APPLICATION_JSON_UTF8 = "$APPLICATION_JSON; charset=utf-8"

internal const val HEADER_USER_AGENT = "User-Agent"
internal const val HEADER_USER_PROFILE_ID = "x-user-profile-id"
