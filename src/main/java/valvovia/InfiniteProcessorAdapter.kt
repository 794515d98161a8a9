/*
 * Supplies timing processors for statistics: each create call builds a new InfiniteProcessor
 * around the given Stat, keeping no state in the object.
 */
package valvovia

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.InfiniteProcessorFactory
import one.premier.features.player.statanalytics.base.timings.processor.InfiniteProcessor
import one.premier.features.player.statanalytics.base.timings.processor.TimingsProcessor

object InfiniteProcessorAdapter : InfiniteProcessorFactory {
    override fun create(stat: Stat): TimingsProcessor {
        return InfiniteProcessor(stat)
    }
}
