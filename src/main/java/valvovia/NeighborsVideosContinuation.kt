/*
 * Resume frame for loadNeighbors: its fields hold a mutex, a provider, a string, an int and two
 * saved values between suspensions. Each resume calls loadNeighbors again on the constructor's
 * provider with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex
import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider

class NeighborsVideosContinuation(
    private val provider: ApiNeighborsNextPrevVideosProvider,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedState: Any? = null
    var savedArg: Any? = null
    var mutex: Mutex? = null
    var providerRef: ApiNeighborsNextPrevVideosProvider? = null
    var loading: String? = null
    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The internal value is the raw Result form, so a failure is stored still wrapped and is
        // not thrown here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return provider.loadNeighbors(null, this)
    }
}
