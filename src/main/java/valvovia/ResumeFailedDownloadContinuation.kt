/*
 * Holds the suspended state of resumeFailedDownloadSafely: the download manager, key, ignore flag,
 * delay and retry limit that it needs again when it resumes. On resume this frame re-enters that
 * function with itself as the continuation. It passes the suspension marker straight through and
 * wraps any other outcome in a Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.utils.resumeFailedDownloadSafely

class ResumeFailedDownloadContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var downloadManager: PlayerDownloadManager? = null
    var downloadKey: PlayerDownloadManager.DownloadKey? = null
    var ignoreFailedDownloads: Boolean = false
    var delayInMillis: Int = 0
    var maxRetry: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed call to restore its saved state.
        label = label or Int.MIN_VALUE
        // Null, false and 0 are passed because, once the sign bit is set, the call reads these
        // values back from this frame's fields.
        val outcome = resumeFailedDownloadSafely(
            null,
            null,
            false,
            0,
            this
        )
        if (outcome == COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
