/*
 * Holds the saved state of HttpUriFetcher.fetch: the fetcher, a disk-cache snapshot and
 * intermediate values. On resume it keeps the result and re-enters fetch on the same fetcher with
 * itself as the continuation. The suppressions let it reach Result.value and HttpUriFetcher
 * internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import coil.disk.DiskCache
import coil.fetch.HttpUriFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val fetcher: HttpUriFetcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var outerFetcher: HttpUriFetcher? = null
    var snapshot: DiskCache.Snapshot? = null
    var stateValue: Any? = null
    var resultValue: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.resultValue = value.value
        // Sets the top bit while keeping the step number in the low bits of label, before control
        // goes back into fetch.
        label = label or Int.MIN_VALUE
        return (fetcher::fetch as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
