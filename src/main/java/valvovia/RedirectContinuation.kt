/*
 * Keeps the suspended state of the HttpRedirect plugin's call handler and resumes it. Its fields
 * store the client, the sender, the request and response references, the protocol and the host
 * across suspensions. invokeSuspend records the result and re-enters the handler through a
 * reflectively found Method, passing this object as the continuation. It also unwraps reflection
 * exceptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation for the redirect handling call of the HttpRedirect plugin.
 */
class RedirectContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var client: HttpClient? = null
    var callRef: Ref.ObjectRef<Any?>? = null
    /**
     * These fields are written by the handler before it suspends and read back when it resumes.
     */
    var handled = false
    var lastResult: Result<Any?> = Result.success(null)
    var label = 0
    var sender: Send.Sender? = null
    var requestBuilder: HttpRequestBuilder? = null
    var protocol: URLProtocol? = null
    var host: String? = null
    var requestRef: Ref.ObjectRef<Any?>? = null
    var responseRef: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Setting the top bit marks the call as a resumption while keeping the step number in the
        // lower bits.
        label = label or Int.MIN_VALUE
        // handleCall is local to the plugin, so it is re-entered through its generated accessor
        return try {
            // A null receiver works because the target is static; the other null and false
            // arguments are placeholders, since the handler reads its state from this
            // continuation.
            handleCall.invoke(null, null, null, null, false, null, this)
        } catch (e: InvocationTargetException) {
            // Rethrows the handler's own exception instead of the reflection wrapper, so callers
            // see the original failure.
            throw e.targetException
        }
    }

    private companion object {
        /**
         * The method is found once, when the companion is first used; if no method has that name,
         * first throws NoSuchElementException.
         */
        val handleCall: Method = Class.forName("io.ktor.client.plugins.HttpRedirectKt")
            .declaredMethods
            .first { it.name == "access\$HttpRedirect\$lambda\$2\$handleCall" }
    }
}
