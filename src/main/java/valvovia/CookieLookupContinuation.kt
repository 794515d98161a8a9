@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of HttpCookies.get. On resume the call is re-entered with a null url;
 * the function restores its state from this object.
 */
internal class CookieLookupContinuation(
    val cookies: HttpCookies,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var savedCookies: HttpCookies? = null
    var url: Url? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call, so get continues from the saved label instead of
        // starting over.
        this.label = this.label or Int.MIN_VALUE
        // The null url is expected here, because the call takes its arguments back from this
        // object's fields.
        val getCookies = cookies::get as (Url?, Continuation<Any?>) -> Any?
        return getCookies(null, this)
    }
}
