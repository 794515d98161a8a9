/*
 * Serializable navigation keys for the help screens, each carrying a graph id string, plus a
 * mapping from HelpDestination to the matching key.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface HelpNavKey : NavKey {

    @Serializable
    data class Menu(val graphId: String) : HelpNavKey

    @Serializable
    data class About(val graphId: String) : HelpNavKey

    @Serializable
    data class DesignSystem(val graphId: String) : HelpNavKey
}

/**
 * The exhaustive when makes a new HelpDestination case fail to compile until it gets its own key.
 */
internal fun HelpDestination.toNavKey(graphId: HelpNavGraphId): HelpNavKey =
    when (this) {
        HelpDestination.Menu         -> HelpNavKey.Menu(graphId.value)
        HelpDestination.About        -> HelpNavKey.About(graphId.value)
        HelpDestination.DesignSystem -> HelpNavKey.DesignSystem(graphId.value)
    }
