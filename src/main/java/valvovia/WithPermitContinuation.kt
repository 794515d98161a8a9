/*
 * Keeps the suspended state of a Semaphore.withPermit call and resumes it. It stores the
 * semaphore, the action and the last result across suspensions. When resumed, it calls
 * withPermit's compiled static form reflectively with this continuation. It also unwraps any
 * reflection exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

/**
 * Continuation for `Semaphore.withPermit`.
 */
internal class WithPermitContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var semaphore : Semaphore? = null
    /**
     * Step marker; the top bit is set on each resume.
     */
    var state = 0
    /**
     * The semaphore and action are kept in these fields so the resumed call can release the permit
     * and run the block.
     */
    var action : Function0<*>? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // withPermit is inline, so its compiled form is re-entered directly with this continuation
        return try {
            // Both null arguments are placeholders; with the resume bit set, the resumed call
            // takes the semaphore and action from this object.
            withPermit.invoke(null, null, null, this)
        } catch (e: InvocationTargetException) {
            // Rethrows the underlying failure rather than the reflection wrapper.
            throw e.targetException
        }
    }

    private companion object {
        /**
         * Looked up once by exact signature; getMethod throws if no public method with that
         * signature exists.
         */
        val withPermit: Method = Class.forName("kotlinx.coroutines.sync.SemaphoreKt")
            .getMethod("withPermit", Semaphore::class.java, Function0::class.java, Continuation::class.java)
    }
}
