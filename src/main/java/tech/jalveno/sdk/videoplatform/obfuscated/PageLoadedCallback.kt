/*
 * Lets the WebView client call the fragment's onPageLoaded from onPageFinished through a plain
 * no-argument function.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

/**
 * Forwards page load completion to [FeedWebFragment.onPageLoaded].
 */
class PageLoadedCallback(private val fragment: FeedWebFragment) : () -> Unit {

    override fun invoke() {
        fragment.onPageLoaded()
    }
}
