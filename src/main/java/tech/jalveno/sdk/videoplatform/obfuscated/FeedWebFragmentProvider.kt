package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

/**
 * Supplies the fragment itself as the view model owner.
 */
class FeedWebFragmentProvider(
    val fragment: FeedWebFragment
) : () -> FeedWebFragment {

    /**
     * Returns the same fragment on every call and creates nothing.
     */
    override fun invoke(): FeedWebFragment {
        return fragment
    }
}
