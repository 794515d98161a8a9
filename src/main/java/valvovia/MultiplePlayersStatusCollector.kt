/*
 * Builds one mapped status flow for each player target, tagged with the target's position, and
 * combines them into a single flow. Consecutive equal combined values are dropped, and each
 * remaining value goes to a PlaybackServiceNotifier. collectStatuses suspends for as long as that
 * collection runs.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.renritec.player.mediasession.multiple.MultiplePlayersCommandHandler
import ru.renritec.player.mediasession.multiple.`MultiplePlayersCommandHandler$onPlayerCreated$2$invokeSuspend$lambda$1$$inlined$map$1`
import ru.renritec.player.mediasession.multiple.`MultiplePlayersCommandHandler$onPlayerCreated$2$invokeSuspend$lambda$3$$inlined$combine$1`
import ru.renritec.player.merging.targets.PlayerTarget

class MultiplePlayersStatusCollector(
    private val handler: MultiplePlayersCommandHandler
) {
    internal suspend fun collectStatuses() {
        val targets = handler.player.targets as Iterable<*>
        // The capacity is the exact target count when targets is a Collection, otherwise an
        // initial guess of 10.
        val flows = ArrayList<Flow<*>>(if (targets is Collection<*>) targets.size else 10)
        var index = 0
        for (target in targets) {
            // A negative index can only come from Int overflow past MAX_VALUE, so the method
            // throws rather than pass a wrapped index on.
            val currentIndex = index++
            if (currentIndex < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val flow = `MultiplePlayersCommandHandler$onPlayerCreated$2$invokeSuspend$lambda$1$$inlined$map$1`(
                (target as PlayerTarget).status,
                handler,
                currentIndex,
                target
            )
            flows.add(flow)
        }
        val sourceFlows = flows.toTypedArray()
        // The array is copied before it is handed to the combining flow.
        val combinedFlow = `MultiplePlayersCommandHandler$onPlayerCreated$2$invokeSuspend$lambda$3$$inlined$combine$1`(sourceFlows.copyOf(), handler)
        val distinctFlow = combinedFlow.distinctUntilChanged()
        // The notifier is built from handler.a and receives each distinct combined value.
        val notifier = PlaybackServiceNotifier(handler.a)
        distinctFlow.collect(notifier)
    }
}
