/*
 * Decodes a response body into T with Gson, then routes the result. Content without a lock detail
 * goes to onSuccess, and content with one goes through parseLock to onLock. Only JSON syntax
 * errors become onParsingError, so any other exception from Gson propagates to the caller.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import com.google.gson.Gson

import com.google.gson.JsonSyntaxException

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.parseLock
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

internal class ResponseParserImpl<T : LockScreen>(
    private val gson: Gson,
    private val clazz: Class<T>,
    private val responseCallback: ResponseCallback<T>
) : ResponseParser {

    override fun parse(response: NetworkResponse, callback: ResponseParser.Callback) {
        val content = try { // parse response
            gson.fromJson(response.body, clazz) as T
        } catch (e: JsonSyntaxException) {
            callback.onParsingError()
            return
        }

        // detect locks
        when (content.detail) {
            // A null detail means there is no lock screen, so the decoded object is delivered as
            // it is; a non-null detail is passed to parseLock together with the raw response.
            null -> responseCallback.onSuccess(content)

            else -> parseLock(content, response, responseCallback::onLock)
        }
    }

    companion object {
        /**
         * The reified T lets callers omit the Class argument, because T is inferred from the
         * callback; for example, a ResponseCallback<MetaResponse> yields a
         * ResponseParserImpl<MetaResponse>.
         */
        inline fun <reified T : LockScreen> newInstance(
            gson: Gson,
            callback: ResponseCallback<T>
        ) = ResponseParserImpl(gson, T::class.java, callback)
    }
}
