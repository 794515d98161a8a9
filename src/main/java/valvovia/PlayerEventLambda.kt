/*
 * Forwards a player event to one handler of a RedashAnalyticsClientPlugin: mode 0 reports progress
 * through timelineEventsHandler, and any other mode reports a volume change through
 * playbackDataChangedHandler. invoke builds a fresh instance with the same plugin and mode via
 * create and runs it straight away, ignoring the passed value.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsClientPlugin

class PlayerEventLambda(private val plugin: RedashAnalyticsClientPlugin, completion: Continuation<Any?>?, private val mode: Int) :
    SuspendLambda(
    2,
    completion
), Function2<Any?, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Any?): Any {
        when (this.mode) {
            0 -> {
                result.throwOnFailure()
                this.plugin.timelineEventsHandler.onProgressChanged(1000L)
            }
            else -> {
                result.throwOnFailure()
                plugin.playbackDataChangedHandler.onVolumeChanged()
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            // Any nonzero mode becomes 1, which invokeSuspend handles the same as every other
            // nonzero value.
            0 -> PlayerEventLambda(plugin, completion as Continuation<Any?>?, 0)
            else -> PlayerEventLambda(plugin, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PlayerEventLambda).invokeSuspend(Unit)
    }
}
