/*
 * Holds the suspended state of the router's toRequestPinCodeScreen call. invokeSuspend stores the
 * value the coroutine was resumed with and calls that function again with this object, so it can
 * continue from label and the stored result. The saved fields, dispatcher and args keep values
 * across that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.RequestPinCodeScreenArgs

class RequestPinCodeContinuation(
    val router: DownloadsAppScreenRouter,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var dispatcher: ScreenResultDispatcher? = null
    var args: RequestPinCodeScreenArgs? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Int.MIN_VALUE
        return this.router.toRequestPinCodeScreen(null, this)
    }
}
