package tech.galvatix.player.internal.feature.reporting.errorlogger

import com.google.gson.Gson

import io.sentry.Sentry
import io.sentry.protocol.SentryId

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository responsible for sending error logs to the backend and Sentry.
 *
 * This class encapsulates HTTP requests for error logging to a custom endpoint,
 * as well as integration with the Sentry SDK for remote error reporting.
 *
 */
internal class ErrorLoggerRepository(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val deviceId: String
) {
    /**
     * Sends an error log using HTTP POST.
     *
     * @param errorLog The error log to send.
     * @return `true` if the request was successful, `false` otherwise.
     *
     */
    fun sendError(errorLog: ErrorLog): Boolean {
        val call = Request.Builder()
            .url("https://collector.example/etc/YOUR_EVENT_TOKEN/YOUR_APP_ID/errors")
            .addHeader("X-User-Agent-ID", deviceId)
            .post(gson.toJson(errorLog).toRequestBody("application/json".toMediaTypeOrNull()))
            .build()
            .let { okHttpClient.newCall(it) }
        return try {
            // execute() blocks the calling thread, and this is reached from the Dispatchers.IO
            // loop. An unsuccessful HTTP status also returns false.
            call.execute().use { it.isSuccessful }
        } catch (e: IOException) {
            // Only IOException is caught. A network failure returns false so the caller keeps its
            // items.
            false
        }
    }

    /**
     * Sends an error message to Sentry using a formatted JSON string.
     *
     * @param errorItem Error item containing the message to be sent.
     * @return An identifier of the captured Sentry event, or `null` if failed.
     *
     */
    fun sendSentryMessage(errorItem: ErrorLog.ErrorItemLog): SentryId? {
        return try {
            Sentry.captureMessage(gson.toJson(errorItem))
        } catch (e: Exception) {
            null
        }
    }
}
