/*
 * Shows a success-type snackbar whose text is the all_downloads_has_been_deleted_message resource,
 * using the fragment's own snackbar host.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.BaseProfileDownloadsFragment
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.ui_core.snackbar.SnackbarProperties

class DeletedDownloadsSnackbar(
    private val fragment: BaseProfileDownloadsFragment,
) {

    /**
     * Must run in a coroutine, and the fragment must be attached, because getString on a detached
     * fragment throws.
     */
    suspend fun show() {
        fragment.snackbarHostState.showSnackbar(
            title = fragment.getString(R.string.all_downloads_has_been_deleted_message),
            type = SnackbarProperties.Type.Success
        )
    }
}
