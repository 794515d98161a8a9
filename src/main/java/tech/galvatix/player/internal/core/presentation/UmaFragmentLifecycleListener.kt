/*
 * Forwards each host lifecycle callback to the component event manager as a numeric event code.
 * Plain lifecycle callbacks send only the code. Picture-in-picture changes and activity results
 * also attach an EventBundle carrying their argument, so listeners must read the value from the
 * bundle by key.
 */
package tech.galvatix.player.internal.core.presentation

import androidx.annotation.VisibleForTesting
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * [LifecycleListener] implementation to notify player components
 * of fragment lifecycle events.
 */
class UmaFragmentLifecycleListener @VisibleForTesting internal constructor(
    private val componentEventManager: ComponentEventManager
) : LifecycleListener {

    /**
     * Each callback sends its own distinct code; changing one breaks any component that matches on
     * it.
     */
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

    override fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean) {
        componentEventManager.notify(
            10007,
            EventBundle().also {
                // key 11: picture-in-picture mode flag
                it.put(11, isInPictureInPictureMode)
            }
        )
    }

    /**
     * Only the request code is forwarded; no result code or data reaches the components.
     */
    override fun onActivityResult(requestCode: Int) {
        componentEventManager.notify(
            10006,
            EventBundle().also {
                // key 12: activity result request code
                it.put(12, requestCode)
            }
        )
    }
}
