/*
 * Continuation for resuming PremierOfflineLicenseFetcher.buildOfflineLicense: a resume stores the
 * result, sets the sign bit of labelState and re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierOfflineLicenseFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OfflineLicenseContinuation(
    val fetcher: PremierOfflineLicenseFetcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var labelState: Int = 0
    var challengeBytes: ByteArray? = null
    var keySetId: Any? = null
    var licenseBytes: ByteArray? = null
    var startTime: Long = 0
    var expiryTime: Long = 0
    var response: Any? = null
    var contentId: Any? = null
    var drmToken: Any? = null
    var licenseUrl: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        // Only this continuation carries state into the call, since the other arguments are null
        // or 0L; the method's return value goes straight back to whoever resumed it.
        return fetcher.buildOfflineLicense(null, null, null, null, 0L, 0L, this)
    }
}
