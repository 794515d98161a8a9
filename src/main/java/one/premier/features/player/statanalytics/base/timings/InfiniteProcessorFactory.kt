/*
 * Builds the timings processor that TimingsManager uses for any stat whose isFinite is false.
 */
package one.premier.features.player.statanalytics.base.timings

import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.processor.TimingsProcessor

interface InfiniteProcessorFactory {
	fun create(playerStat: Stat): TimingsProcessor
}
