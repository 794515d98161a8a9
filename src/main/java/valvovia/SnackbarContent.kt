/*
 * Composable that renders a Snackbar from the given snackbar data. It takes the tablet flag from
 * the screen configuration, shows a missing subtitle as an empty string, and passes both info
 * buttons through.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostProperties
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.Snackbar

class SnackbarContent(
    private val data: SnackbarHostProperties.SnackbarData,
    private val screenConfig: DeviceScreenConfiguration,
    private val hostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Click handler bound to this snackbar and its host state
        val onClick = remember(data, hostState) { IndexedAction(20, data, hostState) }
        Snackbar(
            data.title,
            screenConfig.isTablet,
            modifier,
            data.subtitle.orEmpty(),
            data.type,
            onClick,
            data.infoFirstButton,
            data.infoSecondButton,
        )
    }
}
