/*
 * Keeps the suspended state of an addExtraPaymentMethod call: on resumption it stores the incoming
 * result, sets the top bit of label and calls the interactor again, passing itself as the
 * continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.feature.payment.impl.domain.interactor.ExtraPaymentMethodInteractor

class AddExtraPaymentMethodContinuation(
    val interactor: ExtraPaymentMethodInteractor,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedState: Any? = null

    var label: Int = 0

    var `result`: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return interactor.addExtraPaymentMethod(null, this)
    }
}
