/*
 * Shows the quality-selection dialog for the given args, suspending until a result or null.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.trackselector

interface SelectDownloadVideoQualityDialogRouter {
    suspend fun showSelectDownloadVideoQualityDialog(
        args: SelectDownloadTrackDialogArgs,
    ): SelectDownloadTrackDialogResult?
}
