/*
 * Resumes DownloadFeatureImpl.getDownloadDevices after a suspension and turns its completed value
 * into a Result. invokeSuspend stores the incoming value and flags label, then re-enters
 * getDownloadDevices with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.impl.DownloadFeatureImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadDevicesContinuation(
    @JvmField val feature: DownloadFeatureImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        val devices = (DownloadFeatureImpl::getDownloadDevices as Function2<DownloadFeatureImpl, Continuation<Any?>, Any?>)
            .invoke(feature, this)
        // If the call suspends again, the marker is returned unchanged, so the caller waits for
        // the next resumption instead of treating the marker as a value.
        if (devices === COROUTINE_SUSPENDED) {
            return devices
        }
        // Only a finished call reaches this point, and its value is wrapped in a successful
        // Result.
        return Result.success(devices)
    }
}
