/*
 * Keeps at most one statistics component, driven by the list under key 30 of an event bundle. A
 * null or empty list unregisters, releases and drops the current instance. A non-empty list reuses
 * the instance or creates one, releases it, registers it through the caller's callback and hands
 * it the bundle as event 4.
 */
package tech.galvatix.player.internal.feature.statistics

import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractor
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * [StatisticHolder] creates or destroys [UmaStatistic] instance
 * depending on whether the event data carries a non-empty list.
 */
internal class StatisticHolder (
    private val templateParamsHolder: TemplateParamsHolder,
    private val playbackParamsHolder: PlaybackParamsHolder,
    private val interactor: StatisticInteractor
) {

    var statistic: UmaStatistic? = null
        private set

    fun resolve(data: EventBundle?, registerComponent: (Component) -> Unit, unregisterComponent: (Component) -> Unit) {
        // A null bundle, a missing key or a value that is not a List all count as empty, the same
        // as an empty list.
        when ((data?.get(30) as? List<*>).isNullOrEmpty()) {
            true -> {
                statistic?.let {
                    unregisterComponent(it)
                    it.release()
                    statistic = null
                }
            }
            false -> {
                (statistic ?: UmaStatisticImpl(interactor, playbackParamsHolder, templateParamsHolder).also { statistic = it }).let {
                    it.release()
                    registerComponent(it)
                    // Event 4 is sent here directly, so the component gets its configuration
                    // without subscribing to it.
                    it.onEvent(4, data)
                }
            }
        }
    }
}
