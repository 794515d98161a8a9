/*
 * Turns a network response body into a typed lock-screen model with Gson and sends it on.
 * Malformed JSON goes to the per-call error callback. A result without detail goes to the success
 * callback, and one with detail goes through parseLock to the lock callback. The companion factory
 * takes the class token from a reified type argument.
 */
package tech.galvatix.player.uma.data.repository.impl

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.data.repository.ResponseParser
import tech.galvatix.player.uma.domain.interactor.impl.parseLock
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen

/**
 * Implementation of [ResponseParser]
 */
internal class ResponseParserImpl<T : LockScreen>(
    private val gson: Gson,
    private val clazz: Class<T>,
    private val responseCallback: ResponseCallback<T>
) : ResponseParser {

    override fun parse(response: NetworkResponse, callback: ResponseParser.Callback) {
        val result: T = kotlin.run {
            try {
                gson.fromJson(response.body, clazz)
            } catch (exception: JsonSyntaxException) {
                callback.onParsingError()
                // Because run is inline, this return leaves parse itself, so neither callback path
                // below runs after a syntax error.
                return
            }
        }

        // A non-null detail is what sends the response down the lock path instead of the success
        // path.
        if (result.detail == null) {
            responseCallback.onSuccess(result)
        } else {
            parseLock(result, response, responseCallback::onLock)
        }
    }

    companion object {
        inline fun <reified T : LockScreen> newInstance(
            gson: Gson, callback: ResponseCallback<T>
        ) = ResponseParserImpl(gson, T::class.java, callback)
    }
}
