package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog

import androidx.compose.runtime.Composable

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.ProfileDownloadsAlertDialogContent

@Composable
internal fun ProfileDownloadsAlertDialogOrganism(
    isTablet: Boolean,
    isFullWidth: Boolean,
    isLandscape: Boolean,
    content: ProfileDownloadsAlertDialogContent,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // The dialog has no close button, so it closes only through the positive or negative action.
    // Its alignment comes from the dialog fragment; a full-width dialog fills the screen.
    TransformerDialogMolecule(
        isTablet = { isTablet },
        isChild = { false },
        isFullScreen = isFullWidth,
        hasCloseButton = false,
        shape = getProfileDownloadsDialogShape(isTablet, isLandscape),
        content = {
            ProfileDownloadsAlertDialogMolecule(
                isTablet = isTablet,
                content = content,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
            )
        },
    )
}
