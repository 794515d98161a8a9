/*
 * Returns the provider's callWithTimeout result for the arguments 0L and null.
 */
package valvovia

import one.premier.features.player.provider.UmaProvider

class UmaProviderContinuation(private val provider: UmaProvider) {
    suspend fun load() = provider.callWithTimeout(
        0L,
        null
    )
}
