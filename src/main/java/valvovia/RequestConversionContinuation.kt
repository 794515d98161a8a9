/*
 * Holds the suspended state of converting a Coil network request into an OkHttp request, namely
 * the source request, two request builders and the URL, and re-enters toRequest when resumed.
 */
package valvovia

import coil3.network.NetworkRequest
import coil3.network.okhttp.internal.UtilsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Request

internal class RequestConversionContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var stateBits: Int = 0
    var networkRequest: NetworkRequest? = null
    var requestBuilder: Request.Builder? = null
    var fallbackBuilder: Request.Builder? = null
    var url: String? = null

    @Suppress("PropertyName")
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells toRequest to resume from these fields rather than start a new
        // conversion.
        stateBits = stateBits or Int.MIN_VALUE
        return UtilsKt.toRequest(null, this)
    }
}
