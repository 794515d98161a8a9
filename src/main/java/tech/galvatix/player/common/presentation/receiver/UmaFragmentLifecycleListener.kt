/*
 * Forwards each fragment lifecycle callback to the ComponentEventManager as its own numeric event
 * code, so components learn of lifecycle changes through the event manager rather than through the
 * fragment. Two callbacks also carry a value, packed into an EventBundle under a numeric key.
 */
package tech.galvatix.player.common.presentation.receiver

import tech.galvatix.player.internal.core.presentation.LifecycleListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

internal class UmaFragmentLifecycleListener(
    private val componentEventManager: ComponentEventManager
) : LifecycleListener {

    override fun notifyOnResume() {
        componentEventManager.notify(10001)
    }

    override fun notifyOnStart() {
        componentEventManager.notify(10002)
    }

    override fun notifyOnPause() {
        componentEventManager.notify(10003)
    }

    override fun notifyOnDestroyView() {
        componentEventManager.notify(10004)
    }

    override fun notifyOnStop() {
        componentEventManager.notify(10005)
    }

    override fun onActivityResult(requestCode: Int) {
        // Only the request code is forwarded, stored under key 5; no result code or data reaches
        // listeners.
        componentEventManager.notify(10006, EventBundle().apply {
            put(5, requestCode)
        })
    }

    override fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean) {
        // The picture-in-picture flag travels under key 4.
        componentEventManager.notify(10007, EventBundle().apply {
            put(4, isInPictureInPictureMode)
        })
    }
}
