/*
 * On a false flag, stops the fragment's web view and calls loadUrl with an empty string; a true
 * flag does nothing; no web view, no effect.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

internal class LoadingStatusReference(
    private val receiver: FeedWebFragment
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        if (!it) {
            receiver.webView?.apply {
                stopLoading()
                loadUrl("")
            }
        }
    }
}
