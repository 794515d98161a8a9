package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable

import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.theme.PremierTheme

/**
 * onActionClick defaults to a no-op, so the action does nothing unless a handler is given.
 */
class TechnicalBreakPage(
    private val onActionClick: () -> Unit = {}
) : AbstractPage() {


    // Wrapped in PremierTheme so snackbars on this page use the app theme.
    @Composable
    override fun AppSnackbarHost(hostState: SnackbarHostState) {
        PremierTheme {
            hostState.DefaultHost()
        }
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        TechnicalBreakOrganism(isTablet = configuration.isTablet, onActionClick = onActionClick)
    }
}
