/*
 * Continuation for loading an offline Widevine license from a manifest through
 * WidevineOfflineLicenseFetcher. It can keep an OfflineLicenseHelper between suspensions. Each
 * resume stores the result and re-enters the loader with itself, and a suspension passes through
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.offline.impls.license.WidevineOfflineLicenseFetcher

class WidevineLicenseContinuation(
    val fetcher: WidevineOfflineLicenseFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var licenseHelper: OfflineLicenseHelper?

    var result: Any?

    var state: Int

    init {
        licenseHelper = null
        result = null
        state = 0
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the low bits and sets the sign bit, so 3 becomes -2147483645.
        this.state = this.state or Int.MIN_VALUE
        val outcome = WidevineOfflineLicenseFetcher.`_access$loadLicenseFromManifest_bMdYcbs`(
            fetcher, null, null, null, null, null, null, this
        )
        // The suspended marker must be returned as is, not wrapped, so the caller sees a
        // suspension instead of a result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // the accessor returns the unboxed Result value
        return Result<Any?>(outcome)
    }
}
