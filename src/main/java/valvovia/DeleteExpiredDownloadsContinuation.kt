/*
 * Holds the suspended state of DownloadContentInteractor.deleteAllExpiredDownloads between
 * resumptions. Its fields keep values that must survive a suspension point, and invokeSuspend
 * hands control back to that function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of DownloadContentInteractor.deleteAllExpiredDownloads
class DeleteExpiredDownloadsContinuation(
    val interactor: DownloadContentInteractor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var download: Any? = null
    var item: Any? = null
    var iterator: Iterator<*>? = null
    var label: Int = 0
    var result: Any? = null
    var resumeLabel: Int = 0
    var state: Any? = null
    var timeMillis: Long = 0L

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        // Setting the sign bit marks this as a resumption, so the re-entered function reuses the
        // saved state instead of starting afresh.
        this.label = this.label or Int.MIN_VALUE
        return DownloadContentInteractor.`_access$deleteAllExpiredDownloads`(interactor, 0L, this)
    }
}
