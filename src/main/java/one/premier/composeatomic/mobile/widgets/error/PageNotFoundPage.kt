/*
 * Wraps the page-not-found organism in a page that supplies its own themed snackbar host. It
 * passes the two click callbacks, both no-ops by default, straight through to the organism.
 */
package one.premier.composeatomic.mobile.widgets.error

import androidx.compose.runtime.Composable
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.theme.PremierTheme

class PageNotFoundPage(
    val onGoToMainClick: () -> Unit =  {},
    val onSupportHelpClick: () -> Unit = {},
) : AbstractPage() {

    @Composable
    override fun AppSnackbarHost(hostState: SnackbarHostState) {
        // The host is wrapped in PremierTheme so the snackbars render with the theme's values.
        PremierTheme {
            SnackbarHost(hostState = hostState)
        }
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        PageNotFoundOrganism(
            onGoToMainClick,
            onSupportHelpClick,
        )
    }
}
