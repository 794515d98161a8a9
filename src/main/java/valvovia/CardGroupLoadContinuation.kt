/*
 * Resumes a suspended card group load: each resumption stores the outcome in result, marks label,
 * and re-enters dataSource.load with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CardGroupLoadContinuation(
    val dataSource: CardGroupDataSource,
    compile: Continuation<Any?>?,
) : ContinuationImpl(
    compile
) {
    var id: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR sets the sign bit and keeps the step bits, so step 1 becomes -2147483647.
        label = label or Integer.MIN_VALUE
        return dataSource.load(null, this)
    }
}
