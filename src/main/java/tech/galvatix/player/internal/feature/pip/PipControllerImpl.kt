/*
 * Turns the public show, hide and close calls into notifications 100130, 10014 and 10015 on the
 * shared ComponentEventManager, which PipSdkComponent declares among its component events. Only
 * show carries data, and only when the caller passes a bundle.
 */
package tech.galvatix.player.internal.feature.pip

import android.os.Bundle
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PipController

internal class PipControllerImpl(
    private val componentEventManager: ComponentEventManager,
) : PipController {

    override fun pipShow(bundle: Bundle?) {
        // The given bundle is passed on under key 16 only when present
        val eventBundle = bundle?.let { EventBundle().apply { put(16, it) } }
        componentEventManager.notify(100130, eventBundle)
    }

    override fun pipHide() {
        componentEventManager.notify(10014)
    }

    override fun pipClose() {
        componentEventManager.notify(10015)
    }
}
