/*
 * Holds the suspend state of DownloadContentInteractor.fetchDownloadableContent. On each resume,
 * invokeSuspend saves the incoming value into result and flags label. It then re-enters
 * fetchDownloadableContent with this object, so the callee can read the saved fields and continue.
 * The declared exceptions are the download-start failures that can surface through this call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadContentContinuation2(
    @JvmField val useCaseSingle: DownloadContentInteractor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * transformer and state are slots the callee can fill to keep values across a suspension;
     * nothing in this class reads or writes them.
     */
    @JvmField var transformer: Any? = null
    @JvmField var state: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Throws(
        StartDownloadException.ContentNotAvailableForDownloadException::class,
        StartDownloadException.DeviceIsNotActivatedException::class,
        StartDownloadException.GetDownloadContentRequestFailedException::class,
    )
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this is a resumption.
        label = label or Int.MIN_VALUE
        // The first argument is passed as null and this object as the continuation; the callee's
        // return value, including a suspension marker, is handed back unchanged.
        return (useCaseSingle::fetchDownloadableContent as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
