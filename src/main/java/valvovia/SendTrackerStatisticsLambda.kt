/*
 * Sends tracker statistics for each id in parallel inside the receiver scope, all against the
 * current EPG program, or an empty program when there is no provider or it returns null. invoke
 * suspends until every send finishes and returns their results in id order; if any send fails,
 * awaitAll throws.
 */
package valvovia

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheContainer

class SendTrackerStatisticsLambda(
    val tracker: ValvoroStatisticTracker,
    val ids: List<String>,
    val container: MustacheContainer,
) {
    suspend operator fun CoroutineScope.invoke() =
        (tracker.epgProvider?.getCurrentProgram() ?: Program.emptyProgram()).let { program ->
            ids.map {
                async {
                    tracker.send(program = program, ids = it, container = container)
                }
            }.awaitAll()
        }
}
