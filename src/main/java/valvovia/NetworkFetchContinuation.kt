/*
 * Stores the suspended state of `NetworkFetcher.writeToDiskCache` between suspension points: the
 * step label, saved locals, the disk cache editor and two responses. The suppressions let this
 * file reach internal Coil members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import coil3.disk.DiskCache
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class NetworkFetchContinuation(public val fetcher: NetworkFetcher, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    public var savedResponse2: NetworkResponse? = null
    public var editor: DiskCache.Editor? = null
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0
    public var savedValue0: Any? = null
    public var savedValue1: Any? = null
    public var savedValue2: Any? = null
    public var savedResponse1: NetworkResponse? = null
    public var savedValue3: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resume rather than a fresh entry, while the low
        // bits of `label` keep the suspension point.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended disk cache write, passing this continuation as its saved state.
        @Suppress("UNCHECKED_CAST")
        val writeToDiskCache = fetcher::writeToDiskCache as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
        // Null arguments are passed because on resume the function reads its real inputs back from
        // this continuation's saved fields.
        return writeToDiskCache(null, null, null, null, this)
    }
}
