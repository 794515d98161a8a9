package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

/**
 * Passes web page errors on to the fragment's view model.
 */
class WebPageErrorCallback(private val fragment: FeedWebFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        // May receive the text "null" when the client had no error description.
        fragment.viewModel.onWebPageError(message)
    }
}
