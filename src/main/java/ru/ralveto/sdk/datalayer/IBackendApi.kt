/*
 * Declares backend operations that take parameter maps and return an OpenAuthToken, user info, a
 * score or a revocation flag. authOtp alone also takes headers and accepts nullable values of any
 * type. All methods except oauth2Code declare IOException and JSONException. oauth2Code is
 * deprecated, with authCode named as its replacement.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

interface IBackendApi {
    @Deprecated("Use authCode()", ReplaceWith("authCode()"))
    fun oauth2Code(params: Map<String, String>): OpenAuthToken {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun authCode(params: Map<String, String>): OpenAuthToken {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun authOtp(
        params: Map<String, Any?>,
        headers: Map<String, String>
    ): OpenAuthToken {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun refresh(params: Map<String, String>): OpenAuthToken {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun requestUserInfo(accessToken: String): UserInfo {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun revoke(params: Map<String, String>): Boolean {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    fun score(params: Map<String, String>): ScoreInfo {
        TODO("Not yet implemented")
    }
}
