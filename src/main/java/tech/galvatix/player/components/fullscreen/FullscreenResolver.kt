/*
 * Picks the fullscreen component. It returns none unless isFullscreenComponentMustBeAdded is set.
 * A host callback takes priority through CustomFullscreenComponent; otherwise FullscreenComponent
 * is built on the activity's support fragment manager.
 */
package tech.galvatix.player.components.fullscreen

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.pub.component.Component

/**
 * A util class for resolving which full screen component should be used.
 */
internal object FullscreenResolver {
    fun getFullscreenComponent(
        context: Context,
        componentSurface: View,
        eventManager: EventManager,
        playerPreferences: PlayerPreferences,
        fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)?,
        isFullscreenComponentMustBeAdded: Boolean
    ): Component? {
        return if (isFullscreenComponentMustBeAdded) {
            val component = fullscreenRequireFun?.let { CustomFullscreenComponent(fullscreenRequireFun, eventManager) }
            component
                ?: (context as? FragmentActivity)?.supportFragmentManager?.run {
                    FullscreenComponent(componentSurface, eventManager, this, playerPreferences)
                }
        } else null
    }
}
