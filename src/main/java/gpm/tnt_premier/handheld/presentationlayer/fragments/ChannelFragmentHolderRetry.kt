/*
 * Ignores which error-handler action arrives and always asks the fragment's view model to retry.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

class ChannelFragmentHolderRetry(private val fragment: ChannelFragment) : (ErrorHandler.Action) -> Unit {
    override fun invoke(it: ErrorHandler.Action) {
        fragment.viewModel.retry()
    }
}
