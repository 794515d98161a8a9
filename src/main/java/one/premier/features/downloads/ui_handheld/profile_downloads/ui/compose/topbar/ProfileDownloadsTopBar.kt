package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar

import androidx.compose.runtime.Composable

import one.premier.features.downloads.ui_handheld.shared.ui.compose.DownloadsTopBar

@Composable
fun ProfileDownloadsTopBar(
    title: String,
    showBackButton: Boolean,
    showEditButton: Boolean,
    enabled: Boolean,
    onBackButtonClicked: () -> Unit,
    onEditButtonClicked: () -> Unit,
) {
    DownloadsTopBar(
        title = title,
        showBackButton = showBackButton,
        onBackButtonClicked = onBackButtonClicked,
        trailingContent = {
            if (showEditButton) {
                // `enabled` stands for edit mode here: while it is true the button shows its
                // cancel label, and the one handler must toggle edit mode in both states.
                EditButtonMolecule(cancelEdit = enabled, onClick = onEditButtonClicked)
            }
        },
    )
}
