/*
 * Picks the picture-in-picture component for a context and returns null when picture-in-picture
 * cannot work, so callers must handle running without it.
 */
package tech.galvatix.player.components.pip

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE
import android.os.Build
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig

/**
 * Helper object to get PiP component instance.
 */
internal object PipComponentResolver {

    /**
     * Return pip component supported for current version and device.
     */
    fun getComponent(
        context: Context,
        config: UmaConfig,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager
    ): Component? {
        // A context that is not an Activity casts to null, so the feature check below fails and
        // the resolver returns null.
        val activity = context as? Activity
        return when {
            // Both checks must pass: the API level must be N or higher, and the device must report
            // the picture-in-picture feature.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                activity?.packageManager?.hasSystemFeature(FEATURE_PICTURE_IN_PICTURE) == true -> {
                PipSdkComponent(activity, config, eventManager, componentEventManager)
            }
            else -> null
        }
    }

}
