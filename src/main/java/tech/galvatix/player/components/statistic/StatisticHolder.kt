/*
 * Keeps at most one statistic component alive for the player. On each resolve it checks the list
 * at bundle key 26. If that list is non-empty it reuses or creates the instance, registers it
 * through the caller's callback and feeds it event 4. Otherwise it unregisters and releases any
 * existing instance and drops it.
 */
package tech.galvatix.player.components.statistic

import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.statistic.domain.interactor.StatisticInteractor
import tech.galvatix.player.components.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Statistic holder that responsible for creating & updating [UmaStatistic] instance
 */
internal class StatisticHolder(
    private val templateParamsHolder: TemplateParamsHolder,
    private val playbackParamsHolder: PlaybackParamsHolder,
    private val interactor: StatisticInteractor
) {
    var statistic: UmaStatistic? = null
        private set

    fun resolve(
        data: EventBundle?,
        registerComponent: (Component) -> Unit,
        unregisterComponent: (Component) -> Unit
    ) {
        // A null bundle, a missing key, a value that is not a list, or an empty list all take the
        // else branch.
        when ((data?.get(26) as? List<*>)?.isNotEmpty() == true) {
            true -> {
                // An existing instance is reused and first released, which clears its interactor's
                // work. It is then registered and given event 4 with the same bundle, so it resets
                // and reconfigures its headers.
                statistic = (statistic ?: UmaStatisticImpl(interactor, playbackParamsHolder, templateParamsHolder))
                    .apply { release() }
                    .also { registerComponent(it) }
                    .apply { onEvent(4, data) }
            }
            else -> {
                // The instance is unregistered before it is released. Nulling it makes the next
                // resolve with headers build a new instance, whose init adds the listener again.
                statistic?.let {
                    unregisterComponent(it)
                    it.release()
                    statistic = null
                }
            }
        }
    }
}
