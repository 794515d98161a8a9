/*
 * Stores the suspended state of PremierDownloadTrackSelector.checkFreeSpaceForDownloadTrack.
 * invokeSuspend saves the incoming result, flags a resumption and calls the check again, so the
 * check continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [PremierDownloadTrackSelector.checkFreeSpaceForDownloadTrack]; resuming it re-enters that function.
 */
class FreeSpaceCheckContinuation(
    val selector: PremierDownloadTrackSelector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * One object local of the check, kept while it is suspended.
     */
    var spilledObject: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

	/**
	 * A low-storage failure from the resumed check propagates out of invokeSuspend.
	 */
	@Throws(StartDownloadException.LowStorageException::class)
	public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        this.label = this.label or Int.MIN_VALUE
        return selector.checkFreeSpaceForDownloadTrack(null,
                0L, this)
    }
}
