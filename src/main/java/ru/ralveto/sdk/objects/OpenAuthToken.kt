package ru.ralveto.sdk.objects

import org.json.JSONException
import org.json.JSONObject

/**
 * expiresIn is in seconds from createdAt (unix time in seconds). toString gives the JSON that
 * fromString reads back.
 */
data class OpenAuthToken(
    val idToken: String,
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: Long,
    val scope: String = "",
    val additionalData: String = "",
    val createdAt: Long = System.currentTimeMillis() / 1000
) {
    var authType: String? = null

    val isExpired: Boolean
        get() = System.currentTimeMillis() / 1000 >= createdAt + expiresIn

    override fun toString(): String = toJson(this).toString()

    companion object {
        private const val ID_TOKEN = "id_token"
        private const val ACCESS_TOKEN = "access_token"
        private const val TOKEN_TYPE = "token_type"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRES_IN = "expires_in"
        private const val SCOPE = "scope"
        private const val ADDITIONAL_DATA = "additional_data"
        private const val CREATED_AT = "created_at"
        private const val AUTH_TYPE = "auth_type"

        fun toJson(token: OpenAuthToken): JSONObject = JSONObject().apply {
            put(ID_TOKEN, token.idToken)
            put(ACCESS_TOKEN, token.accessToken)
            put(TOKEN_TYPE, token.tokenType)
            put(REFRESH_TOKEN, token.refreshToken)
            put(EXPIRES_IN, token.expiresIn)
            put(SCOPE, token.scope)
            put(ADDITIONAL_DATA, token.additionalData)
            put(CREATED_AT, token.createdAt)
            put(AUTH_TYPE, token.authType)
        }

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): OpenAuthToken = OpenAuthToken(
            idToken = json.getString(ID_TOKEN),
            accessToken = json.getString(ACCESS_TOKEN),
            tokenType = json.getString(TOKEN_TYPE),
            refreshToken = json.getString(REFRESH_TOKEN),
            expiresIn = json.getLong(EXPIRES_IN),
            scope = json.optString(SCOPE, ""),
            additionalData = json.optString(ADDITIONAL_DATA, ""),
            createdAt = json.getLong(CREATED_AT)
        ).apply {
            authType = if (json.isNull(AUTH_TYPE)) null else json.getString(AUTH_TYPE)
        }

        @Throws(JSONException::class)
        fun fromString(string: String): OpenAuthToken = fromJson(JSONObject(string))
    }
}
