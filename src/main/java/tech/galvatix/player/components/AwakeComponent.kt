/*
 * Sets keepScreenOn on the view for player event 11 and clears it for events 12 and 13; with a
 * null view, events change nothing.
 */
package tech.galvatix.player.components

import android.view.View
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

internal class AwakeComponent(
    private val view: View?
) : PlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(
        11,
        12,
        13
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when(event) {
            11 -> view?.keepScreenOn = true
            12 -> view?.keepScreenOn = false
            13 -> view?.keepScreenOn = false
        }
    }
}
