/*
 * Routes an error-screen action by its tag: "downloads" opens downloads, and any other tag retries
 * loading the profile info.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

private class ProfileFragmentHolderErrorHandler(
    private val fragment: ProfileFragment
) : (ErrorHandler.Action) -> Unit {
    override fun invoke(action: ErrorHandler.Action) {
        when (action.tag) {
            "downloads" -> fragment.openDownloads()
            else -> fragment.viewModel.updateProfileInfo()
        }
    }
}
