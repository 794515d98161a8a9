/*
 * Resume frame for pauseAllDownloadsSafely: each resume stores the result, marks the label and
 * calls the function again with null, false, 0 and itself. A suspension marker is passed straight
 * back, and any other return goes out wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.utils.pauseAllDownloadsSafely

internal class PauseAllDownloadsContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var savedFlag: Boolean = false
    var savedInt: Int = 0
    var savedSecondInt: Int = 0
    var playerDownloadManager: PlayerDownloadManager? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val outcome = pauseAllDownloadsSafely(null, false, 0, this)
        // Returning the marker unchanged tells the caller that the work is still suspended.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The returned value is already the raw form of a Result; this only boxes it.
        return Result.success(outcome)
    }
}
