/*
 * Two singleton events that mark the start and end of an interval.
 */
package one.premier.features.player.statanalytics.handheld.events

import one.premier.features.player.statanalytics.base.SourceEvent

sealed class IntervalsStatEvent: SourceEvent() {
    data object IntervalStarted: IntervalsStatEvent()
    data object IntervalFinished: IntervalsStatEvent()
}
