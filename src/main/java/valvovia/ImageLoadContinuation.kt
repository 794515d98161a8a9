@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import coil3.EventListener
import coil3.RealImageLoader
import coil3.request.ImageRequest
import coil3.request.RequestDelegate

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended image load's locals and its label between suspension points so that
 * loader.execute can pick up where it stopped.
 */
class ImageLoadContinuation(
    @JvmField val loader: RealImageLoader,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var cachedResult: Any? = null
    @JvmField var eventListener: EventListener? = null
    @JvmField var input: Any? = null
    @JvmField var pendingState: Any? = null
    @JvmField var pendingData: Any? = null
    @JvmField var savedIndex: Int = 0
    @JvmField var request: ImageRequest? = null
    @JvmField var requestDelegate: RequestDelegate? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before loader.execute runs again, so the resumed call can read it.
        this.result = result.value
        // Sign bit marks the call as a resumption of this continuation.
        this.label = this.label or Int.MIN_VALUE
        return (this.loader::execute as (Any?, Int, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
