/*
 * Holds the state of a suspended showSelectDownloadVideoQualityDialog call on
 * SelectDownloadVideoQualityDialogRouterImpl and calls that method again when resumed. The
 * dispatcher, args and savedLocal fields give that call room to keep values across the suspension.
 * This class itself writes only result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogArgs
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.SelectDownloadVideoQualityDialogRouterImpl

class DownloadVideoQualityDialogContinuation(
    val router: SelectDownloadVideoQualityDialogRouterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var dispatcher: ScreenResultDispatcher? = null
    var args: SelectDownloadTrackDialogArgs? = null
    var result: Result<Any?> = Result.success(null)
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var savedLocal3: Any? = null
    var savedLocal4: Any? = null
    var label: Int = 0

    // Resumes the suspended call, handing this continuation over explicitly
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is set, so the lower bits of label keep their value.
        label = label or Int.MIN_VALUE
        // The cast lets this continuation be passed as the final argument, with the dialog
        // argument null on this re-entry.
        return (SelectDownloadVideoQualityDialogRouterImpl::showSelectDownloadVideoQualityDialog
                as Function3<SelectDownloadVideoQualityDialogRouterImpl, Any?, Continuation<Any?>, Any?>)
            .invoke(router, null, this)
    }
}
