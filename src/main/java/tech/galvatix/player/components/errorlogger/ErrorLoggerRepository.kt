/*
 * Sends error reports: batches go out as a JSON POST with the device id in a header, and single
 * items are serialized and passed to the Sentry helper.
 */
package tech.galvatix.player.components.errorlogger

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import tech.galvatix.player.components.SentryHelper
import java.io.IOException

internal class ErrorLoggerRepository(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val deviceId: String
) {

    fun sendError(errorLog: ErrorLog): Boolean {
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), gson.toJson(errorLog))
        val request = Request.Builder()
            .url("https://logs.example/APP_ID/errors")
            .addHeader("X-User-Agent-ID", deviceId)
            .post(body).build()
        // Returns true only for a 2xx response. use closes the response, and an IOException yields
        // false so the caller keeps the items queued.
        return try {
            okHttpClient.newCall(request).execute().use { response ->
                response.isSuccessful
            }
        } catch (e: IOException) {
            false
        }
    }

    // for sentry
    fun sendSentryMessage(errorItem: ErrorLog.ErrorItemLog): String? {
        return SentryHelper.sendErrorMessage(gson.toJson(errorItem))
    }
}
