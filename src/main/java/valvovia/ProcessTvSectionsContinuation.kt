/*
 * Keeps the state of FeedManager.processTvSections between suspensions: the fields hold its
 * values, and label holds its resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.pages.Screen

class ProcessTvSectionsContinuation(
    @JvmField val manager: FeedManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var value: Any? = null
    @JvmField var screen: Screen? = null
    @JvmField var list: List<*>? = null
    @JvmField var otherList: List<*>? = null
    @JvmField var otherScreen: Screen? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed value is saved before re-entry so that processTvSections can read it.
        this.result = result.value
        // The sign bit marks that processTvSections is being resumed
        this.label = this.label or Int.MIN_VALUE
        // Both arguments are null here; processTvSections receives this object as its
        // continuation, carrying the saved fields and label.
        return FeedManager.`access$processTvSections`(this.manager, null, null, this)
    }
}
