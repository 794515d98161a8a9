/*
 * Full-screen technical break page that renders the break organism, expanded when the
 * configuration reports a tablet. It overrides the snackbar host to wrap it in PremierTheme, so
 * snackbars shown here use the app theme.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable

import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import one.premier.ui_mobile.theme.PremierTheme

class TechnicalBreakPage(
    private val onActionClick: () -> Unit = {}
) : AbstractPage() {


    @Composable
    override fun AppSnackbarHost(hostState: SnackbarHostState) {
        PremierTheme {
            SnackbarHost(hostState = hostState)
        }
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        TechnicalBreakOrganism(expanded = configuration.isTablet, onActionClick = onActionClick)
    }
}
