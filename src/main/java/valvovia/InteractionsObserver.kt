/*
 * Collects the view model's repository interaction flow with an InteractionCollector that gets a
 * counter and the view model, suspending while the flow is collected.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Обозреватель взаимодействий.
 */
class InteractionsObserver(
    private val blockInteraction: InteractiveViewModel
) {
    /**
     * Наблюдать за взаимодействиями.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new counter for every invoke, so separate calls never share a count.
        val counter = Ref.IntRef()
        blockInteraction.interactionsRepository.interactions.collect(InteractionCollector(counter, blockInteraction))
    }
}
