/*
 * Coroutine frame for a suspending deleteDownloadForProfile call on DownloadContentInteractor. The
 * mutable fields hold a content id, an error flag and pending values across a suspension, and each
 * resume re-enters that method with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadContentContinuation(
    private val interactor: DownloadContentInteractor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var contentId: String? = null
    var hasError: Boolean = false
    var resumeState: Int = 0
    var lastResult: Result<Any?> = Result.success(null)
    var pendingValue: Any? = null
    var pendingItems: Any? = null
    var pendingCallback: Any? = null
    var pendingOwner: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Setting the sign bit marks the frame as resumed while the low bits keep the state index.
        resumeState = resumeState or Integer.MIN_VALUE
        // The null and false arguments are passed unchanged, so the re-entered call relies on the
        // frame's fields for its state.
        return interactor.deleteDownloadForProfile(null, false, this)
    }
}
