/*
 * Keeps the state of a suspended GetFavoriteStatusUseCase.loadFavoriteStatus call: two saved
 * intermediate results, the resume value and the label. Each resume stores the value, sets label's
 * high bit and calls loadFavoriteStatus again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.shorts.businesslayer.usecases.GetFavoriteStatusUseCase

class FavoriteStatusContinuation(
    val useCase: GetFavoriteStatusUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var firstResult: Any? = null
    var secondResult: Any? = null
    var input: Any? = null
    var label: Int = 0

    override fun invokeSuspend(input: Any?): Any? {
        this.input = input
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the use case with this continuation; its state is restored from the fields above
        return (useCase::loadFavoriteStatus as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
