/*
 * A CancellationException carrying a Stat; as a data class, equality and toString follow
 * lastValue.
 */
package one.premier.features.player.statanalytics.base.timings.processor

import java.util.concurrent.CancellationException
import one.premier.features.player.statanalytics.base.Stat

data class TimingsCancellationException(val lastValue: Stat) : CancellationException()
