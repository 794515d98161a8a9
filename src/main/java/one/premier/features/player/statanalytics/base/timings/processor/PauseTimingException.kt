/*
 * A data-free CancellationException subtype, told apart from others only by its type.
 */
package one.premier.features.player.statanalytics.base.timings.processor

import java.util.concurrent.CancellationException

class PauseTimingException : CancellationException()
