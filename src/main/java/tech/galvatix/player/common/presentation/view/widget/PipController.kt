/*
 * Forwards picture-in-picture show, hide and close requests to the component event manager as
 * numeric event codes.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.os.Bundle

import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPipController

internal class PipController(private val componentEventManager: ComponentEventManager) :
    IPipController {
    override fun pipShow(bundle: Bundle?) {
        componentEventManager.notify(
            10013,
            bundle?.let {
                EventBundle().apply {
                    put(10, bundle)
                }
            }
        )
    }

    override fun pipClose() {
        componentEventManager.notify(10015)
    }

    override fun pipHide() {
        componentEventManager.notify(10014)
    }
}
