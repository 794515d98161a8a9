/*
 * Fetches the force-capping config from a URL with the shared OkHttp client and returns the config
 * field of the parsed ForceCappingResult, or null on failure. Each failure except a missing body
 * is also published to CappingUtils.mutableStateFlow as a CappingState, so observers can see why
 * it failed. Every catch branch also logs through Loggi.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult

internal class ForceCappingConfigFetcher(
    private val url: String,
) {
    suspend operator fun invoke() =
        try {
            val okHttpClient = RetrofitSimpleClient.getOkHttpClient()
            val request = Request.Builder().url(url).build()
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // A null body returns null without a state update. An empty body makes Gson return
                // null, so reading config throws and the generic catch reports ParseResponseError.
                response.body?.string()?.let { jsonResponse ->
                    Gson().fromJson(jsonResponse, ForceCappingResult::class.java).config
                }
            } else {
                response.close()
                // Non-2xx responses report the real status code, for example 404, with the URL.
                CappingUtils.mutableStateFlow.value = CappingUtils.CappingState.RequestHttpErrorCode(
                    response.code,
                    url,
                    Exception("Bad response"),
                )
                null
            }
        } catch (e: JsonSyntaxException) {
            CappingUtils.mutableStateFlow.value =
                CappingUtils.CappingState.ParseResponseError(url, e)
            Loggi.e(
                "GET_FORCE_CAPPING_CONFIG",
                "Cannot parse json response",
                e,
            )
            null
        } catch (e: IOException) {
            CappingUtils.mutableStateFlow.value =
                CappingUtils.CappingState.RequestHttpErrorCode(HttpURLConnection.HTTP_BAD_REQUEST, url, e)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Response error", e)
            null
        } catch (e: IllegalArgumentException) {
            // OkHttp's Request.Builder.url throws IllegalArgumentException for a URL it cannot
            // parse. This catch must stay before the generic Exception catch.
            CappingUtils.mutableStateFlow.value =
                CappingUtils.CappingState.RequestHttpErrorCode(HttpURLConnection.HTTP_BAD_REQUEST, url, e)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Incorrect url", e)
            null
        } catch (e: Exception) {
            // Any other exception is reported as a parse error.
            CappingUtils.mutableStateFlow.value =
                CappingUtils.CappingState.ParseResponseError(url, e)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Response error", e)
            null
        }
}
