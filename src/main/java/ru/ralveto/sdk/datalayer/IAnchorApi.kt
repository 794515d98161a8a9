package ru.ralveto.sdk.datalayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.objects.AnonymToken
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Requests that an anchor app makes for another app on behalf of its signed-in user.
 */
interface IAnchorApi {
    @Throws(IOException::class, JSONException::class)
    fun openAuth(params: Map<String, String>, token: OpenAuthToken): OAuth2Info

    @Throws(IOException::class, JSONException::class)
    fun fetchAnonymToken(params: Map<String, String>): AnonymToken

    @Throws(IOException::class, JSONException::class)
    fun refreshAnonymToken(token: AnonymToken): AnonymToken
}
