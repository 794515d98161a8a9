package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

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
    // Dismiss requests are ignored, so the dialog closes only through the positive or negative
    // action. Full-width dialogs get no outer padding; other dialogs keep a 12 dp gap from the
    // screen edges.
    TransformerDialogMolecule(
        alignmentProvider = { getAlignmentForProfileDownloadsDialog(isTablet) },
        onDismissRequest = {},
        outerPadding = isFullWidth.let { if (it) 0.dp else 12.dp },
        fillMaxWidth = isFullWidth,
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
