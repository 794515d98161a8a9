/*
 * Decides whether a download of a given size can go ahead, asking the user to free storage when
 * the download directory lacks room. The suspend invoke checks the space first. If there is not
 * enough, it shows an indefinite snackbar. On confirmation it opens the storage settings screen,
 * waits for the app to go to the background and come back, and checks the space once more. It
 * returns false when the user declines, when no settings screen opens, or when space is still
 * short.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import com.google.android.material.snackbar.Snackbar
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.renritec.utils.StorageSpaceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.routers.InternalStorageSettingsRouter

class FreeStorageSpaceForDownloadUseCase(
    private val snackbarManager: SnackbarManager,
    private val downloadDirectory: String,
    private val storageSpaceHelper: StorageSpaceHelper = StorageSpaceHelper.instance,
    private val applicationForegroundAwaiter: ApplicationForegroundAwaiter,
    private val internalStorageSettingsRouter: InternalStorageSettingsRouter,
) : suspend (Long) -> Boolean {

    /**
     * Everything, including the snackbar and router calls, runs inside Dispatchers.IO. A true
     * result reflects free space only at the moment of the check and reserves nothing.
     */
    override suspend fun invoke(contentLength: Long): Boolean = withContext(Dispatchers.IO) {
        // Check if we have enough space to download the video
        if (storageSpaceHelper.isEnoughSpace(downloadDirectory, contentLength)) {
            return@withContext true
        }

        // Asking a user to free space
        val isConfirmClicked = snackbarManager.showAndGetResult(
            messageResId = R.string.downloads_renritec_content_not_enough_space,
            actionTitleResId = R.string.downloads_renritec_free_space_button_title,
            duration = Snackbar.LENGTH_INDEFINITE,
        )
        if (!isConfirmClicked) {
            return@withContext false
        }

        // Navigate to storage settings application
        val result = internalStorageSettingsRouter.toInternalStorageSettings().await()
        if (!result) {
            // No storage settings found
            return@withContext false
        }

        // Wait till application become background and back;
        applicationForegroundAwaiter.awaitTransitionToBackgroundAndBack()

        // Evaluate user freed a space
        return@withContext storageSpaceHelper.isEnoughSpace(downloadDirectory, contentLength)
    }
}
