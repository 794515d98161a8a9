/*
 * Describes the handheld sport group screen as one composable entry point, taking the host
 * fragment, the sport screen to show, a showcase click handler and navigation callbacks.
 */
package one.premier.ui.sport.group.handheld

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

interface SportGroupScreenHandheldUiFeature {
    @Composable
    fun Content(
        fragment: Fragment,
        currentScreen: Screen.SportScreen,
        onShowcaseClick: (ShowcaseItem<*>) -> Unit,
        openMainScreen: () -> Unit,
        onSupportClick: () -> Unit,
        onOpenDownloadError: () -> Unit,
        onBackClick: () -> Unit,
    )
}
