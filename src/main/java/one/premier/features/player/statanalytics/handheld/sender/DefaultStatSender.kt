/*
 * Sends one analytics stat over HTTP without waiting for the response. The Stat supplies the
 * method and URL template; the URL template is filled from the parameters only for "get", and the
 * body template is filled for every method but attached only for "post". If the method, URL
 * template, built URL or built body is null, send returns without sending anything. The request is
 * enqueued on the OkHttpClient. When the callback reports an error, it is logged along with the
 * stat parameters.
 */
package one.premier.features.player.statanalytics.handheld.sender

import java.util.Locale
import java.util.concurrent.CancellationException

import valvovia.CompletionCallback

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import one.premier.features.player.logger.playerLoggingFeature
import one.premier.features.player.logger.statLogger
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.logging.entity.Logger

internal class DefaultStatSender(
    networkClient: OkHttpClient,
    private val templateBuilder: TemplateParamsBuilder,
) : PlayerStatSender {

    companion object {
        private const val GET_METHOD = "get"
        private const val POST_METHOD = "post"
    }

    private val client = networkClient
    private val json = "application/json; charset=utf-8".toMediaTypeOrNull()
    private val logger: Logger = playerLoggingFeature.createLogger("PlayerAnalyticsSender")

    override suspend fun send(option: Stat, parameters: Map<String, String>) {

        // The method is matched case-sensitively against "get" and "post" below, so "GET" would
        // fall into the non-get branches.
        val method = option.method ?: return
        val urlTemplate = option.urlTemplate ?: return

        // Any method other than "get" uses urlTemplate unchanged as the literal URL.
        val url = when(method) {
            GET_METHOD -> templateBuilder.build(urlTemplate, parameters)
            else -> urlTemplate
        } ?: return

        // The body is built even for "get", so a null body result stops a GET as well.
        val body = templateBuilder.build(option.body, parameters) ?: return

        // OkHttp refuses a body on GET and requires one on POST, so only "post" gets a body here.
        val bodyStr = when(method) {
            POST_METHOD -> body
            else -> null
        }

        // Locale.ROOT makes the upper-casing independent of the device locale, so "get" always
        // becomes "GET" in locales with special casing rules such as Turkish.
        val request = Request.Builder().url(url).method(method.uppercase(Locale.ROOT), bodyStr?.toRequestBody(json)).build()

        val eventName = parameters["event_name"]

        // setOfNotNull drops null heartbeat names, so a missing "event_name" does not count as a
        // heartbeat and is logged.
        val isHeartBeatEvent = eventName in setOfNotNull(StatEvents.HeartBeat.eventName, StatEvents.OldHeartBeat.eventName)

        // Heartbeat events are sent without being logged
        if (!isHeartBeatEvent) {
            statLogger.log(
                message = "[send] method:$method, url:$url, body:$body",
                statParams = parameters
            )
        }

        val logStatError = { error: Throwable ->
            statLogger.log(message = "[send][onFailure] method:${option.method}, url:$url, body:$body, error:${error.message}", statParams = parameters, throwable = error, errorType = "send_error")
        }

        // The lambda receives a nullable error; only a non-null error is logged, so a successful
        // completion leaves no log entry.
        val callback = CompletionCallback(logger) { error ->
             error?.let(logStatError)
        }

        // Enqueue failures are ignored; only cancellation is propagated
        try {
            client.newCall(request).enqueue(callback)
        } catch (throwable: Throwable) {
            // CancellationException is rethrown so that cancelling the calling coroutine still
            // propagates.
            if (throwable is CancellationException) {
                throw throwable
            }
        }
    }
}
