/*
 * Turns each event 10010 into a fullscreen request: the stored flag is flipped at once, then the
 * injected function receives it with a completion callback. The value that callback reports
 * becomes the stored state and is sent through the event manager.
 */
package tech.galvatix.player.internal.feature.fullscreen

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

class CustomFullscreenComponent(
    private val fullscreenRequireFun: (isFullscreen: Boolean, relatedEvent: Int, customFullscreenCompletion: (Boolean) -> Unit) -> Unit,
    private val eventManager: EventManager,
) : InternalPlayerEventListener {

    override val componentEvents: IntArray = intArrayOf(10010)
    private var fullscreen: Boolean = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // fullscreen toggle request
            10010 -> {
                fullscreen = !fullscreen
                // Key 23 is used only if it holds an Int; a null bundle, a missing key or any
                // other type gives -1.
                val relatedEvent: Int = (data?.get(23) as? Int) ?: -1
                fullscreenRequireFun(fullscreen, relatedEvent, ::fullscreenCompletion)
            }
        }
    }

    private fun fullscreenCompletion(isFullscreen: Boolean) {
        fullscreen = isFullscreen
        val event: Int = if (isFullscreen) 27 else 28
        eventManager.notify(event)
    }

}
