/*
 * Holds the suspend state of DownloadRequirementsInteractor.activateDeviceForDownload. On resume,
 * invokeSuspend stores the delivered value in result and flags label. It then calls
 * activateDeviceForDownload again with this object as the continuation and returns whatever that
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadRequirementsInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActivateDeviceContinuation(
    @JvmField val repository: DownloadRequirementsInteractor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this is a resumption.
        label = label or Int.MIN_VALUE
        return (repository::activateDeviceForDownload as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
