/*
 * Keeps the suspended state of a manifest request on a RequestsFacade. On resume it saves the
 * result, sets the sign bit of label and calls requestManifest again with this object. The
 * requestsFacade and request fields are never written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.RequestsFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestManifestContinuation(@JvmField val facade: RequestsFacade, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    @JvmField var requestsFacade: RequestsFacade? = null
    @JvmField var request: RequestInternal? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return facade.requestManifest(null, this)
    }
}
