/*
 * Returns the fragment held by the wrapped provider, reading its field directly instead of calling
 * its invoke.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

class FragmentProviderLambda(
    val provider: FeedWebFragmentProvider
) : Function0<FeedWebFragment> {
    override fun invoke(): FeedWebFragment {
        return provider.fragment
    }
}
