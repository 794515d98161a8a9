package one.premier.ui.profile.help.handheld.impl.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

import one.premier.ui.profile.help.handheld.impl.ui.about.AboutRoot
import one.premier.ui.profile.help.handheld.impl.ui.designsystem.DesignSystemRoot
import one.premier.ui.profile.help.handheld.impl.ui.menu.HelpMenuRoot

/**
 * The screen of the help section for [key]; back from the menu, the first screen, leaves the
 * section through [onBackPressed].
 */
@Composable
internal fun getHelpScreen(key: NavKey, onBackPressed: () -> Unit) {
    when (key) {
        is HelpNavKey.Menu -> HelpMenuRoot(onBackPressed)
        is HelpNavKey.About -> AboutRoot()
        is HelpNavKey.DesignSystem -> DesignSystemRoot()
    }
}
