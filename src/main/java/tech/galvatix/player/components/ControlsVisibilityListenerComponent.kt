/*
 * Turns component events 10019 and 10020 into events 24 and 25 on the event manager. An event is
 * sent only when visibility actually changes, so repeated reports of the same state send nothing.
 */
package tech.galvatix.player.components

import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.pub.statistic.EventBundle

internal class ControlsVisibilityListenerComponent(private val eventManager: EventManager) :
    InternalPlayerEventListener {

    // 10019: controls shown, 10020: controls hidden
    override val componentEvents: IntArray = arrayOf(
        10019,
        10020
    ).toIntArray()

    /**
     * Starts as false, so a first "hidden" report sends nothing. The sequence shown, shown, hidden
     * sends 24 once and then 25 once.
     */
    private var wasControlVisible = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10019 -> {
                onControlsVisibilityChanged(isControlVisibleNow = true)
            }
            10020 -> {
                onControlsVisibilityChanged(isControlVisibleNow = false)
            }
        }
    }

    fun onControlsVisibilityChanged(isControlVisibleNow: Boolean) {
        when {
            !wasControlVisible && isControlVisibleNow -> {
                eventManager.notify(24)
                wasControlVisible = isControlVisibleNow
            }
            wasControlVisible && !isControlVisibleNow -> {
                eventManager.notify(25)
                wasControlVisible = isControlVisibleNow
            }
            else -> Unit
        }
    }
}
