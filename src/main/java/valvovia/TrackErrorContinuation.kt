/*
 * Resumes the tracker's trackError call after a suspension. invokeSuspend records the delivered
 * outcome and reenters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TrackErrorContinuation(
    private val tracker: RenritecAnalyticsDownloadTracker,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {

    public var message: Any? = null
    public var throwable: Any? = null
    public var details: Any? = null
    public var error: Any? = null
    public var extra: Any? = null
    public var payload: Any? = null

    public var result: Any? = null
    public var stateBits: Int = 0

    /**
     * Reads the Result's raw value, which is internal and reachable only through the file's
     * suppression. It then sets the top bit of stateBits and reenters trackError with null for
     * both non-receiver arguments.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateBits = stateBits or Integer.MIN_VALUE
        return (RenritecAnalyticsDownloadTracker::trackError as Function4<RenritecAnalyticsDownloadTracker, Any?, Any?, Continuation<Any?>, Any?>).invoke(tracker, null, null,  this)
    }
}
