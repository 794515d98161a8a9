/*
 * Resumes DownloadsApiRepository.getMappedDownloadableDevicesResult after a suspension and wraps a
 * finished value in a successful Result. Two untyped slots hold intermediate values across the
 * suspension, and label marks where the method stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MappedDownloadableDevicesContinuation(
    @JvmField val repository: DownloadsApiRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        val devices = (DownloadsApiRepository::getMappedDownloadableDevicesResult as Function2<DownloadsApiRepository, Continuation<Any?>, Any?>)
            .invoke(repository, this)
        // A repeated suspension returns the marker as it is, so only a completed call gets wrapped
        // below.
        if (devices === COROUTINE_SUSPENDED) {
            return devices
        }
        return Result.success(devices)
    }
}
