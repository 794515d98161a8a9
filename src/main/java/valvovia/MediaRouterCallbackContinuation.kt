/*
 * Continuation used while MediaRouterCallbackKt.a is suspended. On resume it saves the outcome in
 * result and calls MediaRouterCallbackKt.a again with this continuation, passing null for the
 * other arguments. The router, callback and ref fields are kept here between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.media3.cast.MediaRouterCallbackKt
import androidx.mediarouter.media.MediaRouter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MediaRouterCallbackContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var router: MediaRouter? = null
    var result: Any? = null

    var callback: Function0<*>? = null
    var ref: Ref.ObjectRef<*>? = null

    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0.value

        // Sets the top bit of label while keeping its low bits before handing control back.
        label = label or Int.MIN_VALUE

        return MediaRouterCallbackKt.a(null, null, null, this)
    }
}
