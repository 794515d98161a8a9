/*
 * Turns VPN state into a channel: it registers a network callback built around the producer scope
 * and then suspends until the channel closes.
 */
package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import one.premier.core.vpn.impl.data.VpnRepositoryImpl

internal class VpnStateProducer(private val repository: VpnRepositoryImpl) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        // Emit the current state first, then follow network changes until the channel closes.
        producerScope.trySend(repository.getVpnState(repository.networkCapabilities))
        // Both objects passed here capture the producer scope, so the callback's updates reach
        // this channel.
        val networkCallback = repository.getNetworkCallback(
            SwitchLambda(18, producerScope, repository),
            DeferredAction(producerScope, 13),
        )
        repository.register(networkCallback)
        val onClose = MultiplexFunction0(17, repository, networkCallback)
        // awaitClose suspends until the channel is closed or the producer is cancelled, then runs
        // onClose, which holds the same callback instance that was registered.
        producerScope.awaitClose(onClose)
    }
}
