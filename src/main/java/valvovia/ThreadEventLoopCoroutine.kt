/*
 * Runs a coroutine bound to a given thread and event loop. When the coroutine completes on some
 * other thread, it wakes the bound thread.
 */
package valvovia

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.AbstractTimeSource
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.a

class ThreadEventLoopCoroutine(
    context: CoroutineContext,
    val thread: Thread,
    val eventLoop: EventLoop,
) : AbstractCoroutine<Any?>(context, true, true) {
    override val isScopedCoroutine: Boolean
        get() = true

    override fun afterCompletion(state: Any?) {
        // Completing on the bound thread needs no wake-up. Otherwise unpark goes through a when a
        // is non-null, and through LockSupport.unpark when it is null.
        if (Thread.currentThread() != thread) {
            val source: AbstractTimeSource? = a
            if (source != null) {
                source.unpark(thread)
            } else {
                LockSupport.unpark(thread)
            }
        }
    }
}
