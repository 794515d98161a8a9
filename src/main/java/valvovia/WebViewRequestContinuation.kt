/*
 * Holds the resumed value and the suspension label of WebViewFacade.request between suspensions,
 * and saves no locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package valvovia

import com.dorsaren.core.webview.WebViewFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [WebViewFacade.request]; re-enters the function when resumed.
 */
class WebViewRequestContinuation(
    val facade: WebViewFacade,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is stored raw, so a failure arrives here as its wrapped exception.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The middle argument is passed as null, so facade and this continuation are the only data
        // supplied.
        return (WebViewFacade::request as Function3<WebViewFacade, Any?, Continuation<Any?>, Any?>)
            .invoke(facade, null, this)
    }
}
