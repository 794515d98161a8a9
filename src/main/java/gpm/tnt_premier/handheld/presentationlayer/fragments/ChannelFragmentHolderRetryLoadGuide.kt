/*
 * Turns any error-handler action into a call that retries loading the guide through the fragment's
 * view model; the action itself is unused.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

class ChannelFragmentHolderRetryLoadGuide(private val fragment: ChannelFragment) : (ErrorHandler.Action) -> Unit {
    override fun invoke(it: ErrorHandler.Action) {
        fragment.viewModel.retryLoadGuide()
    }
}
