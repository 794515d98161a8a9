/*
 * Decides whether picture-in-picture support is built for a player. A PipSdkComponent is returned
 * only when the context is an Activity whose package manager reports the picture-in-picture system
 * feature, so callers must handle a null component.
 */
package tech.galvatix.player.internal.feature.pip

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig

internal object PipComponentResolver {

    fun getComponent(
        context: Context,
        config: UmaConfig,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager,
    ): Component? {
        // A non-Activity context becomes null here, which turns the feature check below into
        // false.
        val activity = context as? Activity
        val pipFeatureAvailable = activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ?: false
        return when {
            pipFeatureAvailable -> PipSdkComponent(activity, config, eventManager, componentEventManager)
            else -> null
        }
    }
}
