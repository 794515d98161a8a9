/*
 * Requests a feed card from the provider in one suspending call, passing false first and null for
 * every remaining argument.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider

class FeedCardContinuation(
    private val provider: FeedProvider,
) {
    suspend fun run() =
        provider.feedCard(
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
}
