/*
 * Resumes HttpCookies.sendCookiesWith after a suspension. request keeps the HttpRequestBuilder
 * across steps, and each resume records the delivered value, sets the top bit of label and calls
 * the method again with a null first argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation implementation for `HttpCookies.sendCookiesWith`.
 */
class SendCookiesContinuation(
    val cookies: HttpCookies,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var request: HttpRequestBuilder? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return cookies.sendCookiesWith(null, this)
    }
}
