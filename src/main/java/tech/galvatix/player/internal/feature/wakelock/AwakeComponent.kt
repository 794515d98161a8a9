/*
 * Sets keepScreenOn on the given view when player event 11 arrives and clears it on 12 or 13; with
 * a null view every event is ignored.
 */
package tech.galvatix.player.internal.feature.wakelock

import android.view.View
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Keep screen on while media is playing
 */
class AwakeComponent(private val view: View?) : PlayerEventListener {

    override val playerEvents = intArrayOf(
        11,
        12,
        13
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            11 -> view?.keepScreenOn = true
            12, 13 -> view?.keepScreenOn = false
        }
    }
}
