/*
 * Keeps the resume state for a suspending call in ValvoroTVPlayerViewModel. On resumption,
 * invokeSuspend stores the incoming result, flags offset and calls model.e again with null
 * arguments and this object as continuation, returning its result.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class ValvoroPlayerContinuation(
    val model: ValvoroTVPlayerViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * invokeSuspend only ORs in the sign bit, leaving the lower bits as they were.
     */
    var offset: Int = 0

    // Locals kept across suspension by the resumed method
    var savedModel: ValvoroTVPlayerViewModel? = null
    var dataSource: LiveStreamApiDataSource? = null
    var trackingData: OrbitTrackingData? = null

    var result: Result<Any?>? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The high bit marks the call as a resumption
        this.offset = offset or Int.MIN_VALUE
        return model.e(null, null, this)
    }
}
