package tech.galvatix.player.components.fullscreen

import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * A fullscreen component that leaves switching to fullscreen to a callback supplied by the host.
 *
 * @property fullscreenRequireFun callback asked to switch fullscreen mode on or off; it reports the result back
 * @property eventManager notifies listeners when fullscreen mode has been changed
 */
internal class CustomFullscreenComponent(
    private val fullscreenRequireFun: (Boolean, Int, (Boolean) -> Unit) -> Unit,
    private val eventManager: EventManager
) : InternalPlayerEventListener {

    private var isFullscreen = false
    // 10010: fullscreen toggle request
    override val componentEvents: IntArray = intArrayOf(10010)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10010 -> {
                // Flipped before the host answers and then set to the reported result, so each
                // request asks for the opposite of the state the host last reported.
                isFullscreen = !isFullscreen
                // Key 19 is passed through only when it holds an Int; otherwise -1 is sent.
                val orientation = data?.get(19) as? Int ?: -1

                fullscreenRequireFun(isFullscreen, orientation) { isSuccess ->
                    isFullscreen = isSuccess
                    // 27: fullscreen enabled, 28: fullscreen disabled
                    eventManager.notify(
                        if (isSuccess) 27 else 28
                    )
                }
            }
        }
    }
}
