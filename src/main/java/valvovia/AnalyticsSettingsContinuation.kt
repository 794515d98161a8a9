/*
 * Holds the resume state for a suspended checkSettings call on Analytics. invokeSuspend stores the
 * incoming result, marks label and calls checkSettings again with itself as the continuation,
 * while analytics and the two saved strings keep values across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.checkSettings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnalyticsSettingsContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {

    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    public var analytics: Analytics? = null

    public var firstSavedString: String? = null

    public var secondSavedString: String? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps the step number in the low
        // bits, e.g. label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // Re-enters checkSettings with this continuation; the receiver is restored from saved state.
        @Suppress("UNCHECKED_CAST")
        return (Analytics::checkSettings as (Analytics?, Continuation<Any?>) -> Any?)(null, this)
    }
}
