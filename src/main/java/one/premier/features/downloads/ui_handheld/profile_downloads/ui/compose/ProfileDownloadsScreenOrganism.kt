package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.theme.PremierTheme
import valvovia.ProfileDownloadsScreenContent

/**
 * The screen is wrapped in PremierTheme so its content picks up the theme's colors and typography.
 * The content lambda is passed on as the screen content slot, below the top bar.
 */
@Composable
internal fun ProfileDownloadsScreenOrganism(
    downloadsListViewState: State<DownloadsListViewState>,
    snackbarHostState: SnackbarHostState,
    downloadsListViewCallbacks: DownloadsListViewCallbacks,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit,
) = PremierTheme {
    ProfileDownloadsScreenContent(
        snackbarState = snackbarHostState,
        viewState = downloadsListViewState,
        onBackClick = onBackPressed,
        callbacks = downloadsListViewCallbacks,
        content = content
    )
}
