/*
 * Continuation state for a suspending pauseDownloadSafely call on PlayerDownloadManager. It holds
 * the resumed result, the label, and fields for values kept across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.utils.pauseDownloadSafely

class PauseDownloadContinuation(cont: Continuation<Any?>?) : ContinuationImpl(cont) {

    var result: Any? = null

    var label = 0

    /**
     * savedKey through savedExtraInt hold values kept across suspension; invokeSuspend itself
     * never reads them.
     */
    var savedKey: PlayerDownloadManager.DownloadKey? = null

    var savedManager: PlayerDownloadManager? = null

    var savedFlag = false

    var savedInt = 0

    var savedExtraInt = 0


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label flags a resume for the re-entered call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspending call with this continuation
        @Suppress("UNCHECKED_CAST")
        val obj = (PlayerDownloadManager::pauseDownloadSafely as (Any?, Any?, Boolean, Int, Continuation<Any?>) -> Any?)(
            null, null, false, 0, this
        )
        // If the call suspends again, the suspension marker is returned as is; any other value is
        // wrapped in a Result.
        if (obj === CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return obj
        }
        return Result<Any?>(obj)
    }
}
