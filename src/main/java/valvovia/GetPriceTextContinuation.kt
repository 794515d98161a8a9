/*
 * Holds the suspended state of GetPriceTextUseCase.loadPriceText. result takes the resumed value,
 * label records progress, and each resumption re-enters loadPriceText with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.usecases.GetPriceTextUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetPriceTextContinuation(
    useCase: GetPriceTextUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    val useCase = useCase
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        // The sign bit marks this call as a resumption.
        label = label or Integer.MIN_VALUE
        return useCase.loadPriceText(this)
    }
}
