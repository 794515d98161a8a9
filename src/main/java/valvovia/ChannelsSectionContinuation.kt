/*
 * Saves the locals of a suspended channelsSection call and re-enters that function when the
 * awaited operation completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.billing.businesslayer.providers.ChannelBlockProvider

/** Holds the suspended state of [ChannelBlockProvider.channelsSection] and re-enters it when resumed. */
class ChannelsSectionContinuation(
    @JvmField val provider: ChannelBlockProvider,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var stateLabel: Int = 0
    @JvmField
    var sectionId: Any? = null
    @JvmField
    var pageIndex: Int? = null
    @JvmField
    var forceRefresh: Boolean = false
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o.value
        // Setting the sign bit tells channelsSection that it is being resumed with this object
        // rather than called afresh.
        stateLabel = stateLabel or Int.MIN_VALUE
        return provider.channelsSection(null, null, false, this)
    }

}
