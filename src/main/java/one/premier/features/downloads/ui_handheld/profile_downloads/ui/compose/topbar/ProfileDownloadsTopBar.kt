/*
 * Adapts the shared DownloadsTopBar to the profile downloads screen, passing title, tall mode and
 * the back action straight through and putting the edit control in its content slot.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar

import androidx.compose.runtime.Composable

import one.premier.features.downloads.ui_handheld.shared.ui.compose.DownloadsTopBar

@Composable
fun ProfileDownloadsTopBar(
    title: String,
    isTall: Boolean,
    enabled: Boolean,
    showEditButton: Boolean,
    onBackButtonClicked: () -> Unit,
    onEditButtonClicked: () -> Unit,
) {
    DownloadsTopBar(
        title = title,
        isTall = isTall,
        onBackClick = onBackButtonClicked,
        content = {
            if (showEditButton) {
                // enabled becomes cancelEdit, so while it is true the control shows cancel text
                // instead of the edit icon.
                EditButtonMolecule(cancelEdit = enabled, onClick = onEditButtonClicked)
            }
        },
    )
}
