/*
 * Provides one shared FiniteProcessorFactory whose create builds a new FiniteProcessor around the
 * given Stat on every call.
 */
package valvovia

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.FiniteProcessorFactory
import one.premier.features.player.statanalytics.base.timings.processor.FiniteProcessor

internal val FiniteProcessorCreator: FiniteProcessorFactory = object : FiniteProcessorFactory {
    override fun create(playerStat: Stat) = FiniteProcessor(playerStat)
}
