/*
 * Listens for player events 8 and 17 and, once playback time reaches the captions cue point, sends
 * notification 10027 one time per component instance. The player controller is lateinit, so it
 * must be assigned before the first event arrives, or reading it throws.
 */
package tech.galvatix.player.components.cuepoint

import tech.galvatix.player.components.controller.EventNotifier
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint

/**
 * Однократно уведомляет о достижении точки субтитров.
 *
 * @property [captionsCuePoint] данные точки субтитров.
 * @property [eventNotifier] обертка над коллбэком.
 */
internal class CaptionsCuePointComponent(
    private val captionsCuePoint: CaptionsCuePoint,
    private val eventNotifier: EventNotifier
) : PlayerEventListener, PlayerHolder {
    override lateinit var playerController: PlayerController

    override val playerEvents: IntArray = intArrayOf(17, 8)

    /**
     * Latch that stays true after the first notification, so later events past the cue point send
     * nothing more.
     */
    private var isEventSent = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            8, 17 -> {
                // The cue time is multiplied by 1000 before comparing with the player time, so a
                // cue at 12 fires once time reaches 12000; a seek that jumps past it fires too.
                if (playerController.time >= captionsCuePoint.timeSec * 1000L && !isEventSent) {
                    eventNotifier.notify(10027)
                    isEventSent = true
                }
            }
        }
    }

}
