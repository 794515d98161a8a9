/*
 * Carries a suspended ad-break load across resumptions by keeping a loader, a list, an index and
 * the last result; invokeSuspend re-enters the owner's load routine with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.AdGroupVastSequentialLoader

class LoadAdBreakContinuation(
    val owner: AdGroupVastSequentialLoader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var loader: AdGroupVastSequentialLoader? = null
    var items: List<*>? = null
    var index: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags the next call as a resumption, while the lower bits keep the
        // saved resume point.
        label = label or Int.MIN_VALUE
        return AdGroupVastSequentialLoader.`_access$loadAdBreak_s_0cWnM`(owner, 0, null, this)
    }
}
