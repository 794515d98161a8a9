/*
 * Carries a suspended catalogCountsClick call across suspension: invokeSuspend saves the incoming
 * outcome, flags label and calls the provider again, passing itself so the saved fields are
 * available.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.catalog.businesslayer.CatalogProvider

class CatalogCountsClickContinuation(
    val catalogProvider: CatalogProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var label: Int = 0
    var cover: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes; the low bits still hold the step, e.g. 2 becomes -2147483646.
        label = label or Integer.MIN_VALUE
        return catalogProvider.catalogCountsClick(null, this)
    }
}
