/*
 * Posts a parameter map as a JSON body to one of five backend endpoints and turns the response
 * into a token or a revoke result. Each endpoint path comes from a string resource, falling back
 * to a constant under API_VERSION when that resource is blank. Every public method repeats the
 * same order: serialize params, open a connection on the resolved path, post, check the response,
 * then read the body. The context, config, factory and connection helpers come from the base
 * types.
 */
package ru.ralveto.sdk.datalayer

import org.json.JSONException
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.OpenAuthToken
import java.io.IOException

open class SimpleBackendApi : AbstractApi(), IBackendApi {
    companion object {
        /**
         * API_VERSION is spliced into every default path, so changing it moves all five defaults
         * at once; the OAuth2 code, auth code and refresh defaults all share the same token path.
         */
        protected const val API_VERSION = "v0.3"
        protected const val REQUEST_OAUTH2_CODE_DEFAULT = "/api/" + API_VERSION + "/backend/oauth/token"
        protected const val REQUEST_AUTH_OTP_DEFAULT = "/api/" + API_VERSION + "/backend/auth"
        protected const val REQUEST_AUTH_CODE_DEFAULT = "/api/" + API_VERSION + "/backend/oauth/token"
        protected const val REQUEST_REFRESH_DEFAULT = "/api/" + API_VERSION + "/backend/oauth/token"
        protected const val REQUEST_REVOKE_DEFAULT = "/api/" + API_VERSION + "/backend/oauth/revoke"
    }

    override fun baseUrl(): String =
            config.backendBaseUrl

    /**
     * A resource that is empty or whitespace-only counts as unset, e.g. a blank revoke resource
     * yields "/api/v0.3/backend/oauth/revoke"; the when has no else branch, so each BackendPath
     * value needs its own case.
     */
    private fun resolvePath(path: BackendPath): String {
        return when (path) {
            BackendPath.REQUEST_OAUTH2_CODE -> {
                context.getString(R.string.gid_backend_oauth2_code_path)
                        .takeIf { it.isNotBlank() } ?: REQUEST_OAUTH2_CODE_DEFAULT
            }
            BackendPath.REQUEST_AUTH_OTP -> {
                context.getString(R.string.gid_backend_auth_otp_path)
                        .takeIf { it.isNotBlank() } ?: REQUEST_AUTH_OTP_DEFAULT
            }
            BackendPath.REQUEST_AUTH_CODE -> {
                context.getString(R.string.gid_backend_auth_code_path)
                        .takeIf { it.isNotBlank() } ?: REQUEST_AUTH_CODE_DEFAULT
            }
            BackendPath.REQUEST_REFRESH -> {
                context.getString(R.string.gid_backend_refresh_path)
                        .takeIf { it.isNotBlank() } ?: REQUEST_REFRESH_DEFAULT
            }
            BackendPath.REQUEST_REVOKE -> {
                context.getString(R.string.gid_backend_revoke_path)
                        .takeIf { it.isNotBlank() } ?: REQUEST_REVOKE_DEFAULT
            }
        }
    }

    /**
     * The parameters travel as a JSON object in the POST body, not as form or query fields.
     */
    @Throws(IOException::class, JSONException::class)
    override fun refresh(params: Map<String, String>): OpenAuthToken {
        val body = factory.toJsonString(params)
        val connection = createConnection(resolvePath(BackendPath.REQUEST_REFRESH))
        post(connection, APPLICATION_JSON, body)
        // The response is checked before its body is read and parsed as a token; reading first
        // would hand an unchecked body to the factory.
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun authOtp(params: Map<String, String>, headers: Map<String, String>): OpenAuthToken {
        val body = factory.toJsonString(params)
        val connection = createConnection(resolvePath(BackendPath.REQUEST_AUTH_OTP))
        addHeaders(connection, headers)
        post(connection, APPLICATION_JSON, body)
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun authCode(params: Map<String, String>): OpenAuthToken {
        val body = factory.toJsonString(params)
        val connection = createConnection(resolvePath(BackendPath.REQUEST_AUTH_CODE))
        post(connection, APPLICATION_JSON, body)
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun oauth2Code(params: Map<String, String>): OpenAuthToken {
        val body = factory.toJsonString(params)
        val connection = createConnection(resolvePath(BackendPath.REQUEST_OAUTH2_CODE))
        post(connection, APPLICATION_JSON, body)
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun revoke(params: Map<String, String>): Boolean {
        val body = factory.toJsonString(params)
        val connection = createConnection(resolvePath(BackendPath.REQUEST_REVOKE))
        post(connection, APPLICATION_JSON, body)
        checkResponse(connection)
        // Revoke reports success only for an empty response body; any content, even "{}", gives
        // false.
        return downloadBody(connection.inputStream).isEmpty()
    }
}
