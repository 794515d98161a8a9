/*
 * Keeps the suspension state of NetworkFetcher.fetch. The fields hold saved locals and the state
 * label between suspensions. invokeSuspend stores the resumed result, marks the label, then calls
 * fetch again with this continuation so that fetch continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class NetworkFetcherContinuation(private val fetcher: NetworkFetcher, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var ref: Ref.ObjectRef<*>? = null
    var third: Any? = null
    var fourth: Any? = null
    var state: Int = 0
    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks that fetch is being resumed rather than called anew.
        this.state = state or Int.MIN_VALUE
        // Resumes fetch with this continuation
        return (fetcher::fetch as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
