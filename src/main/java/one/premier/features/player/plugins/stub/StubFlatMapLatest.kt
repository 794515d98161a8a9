/*
 * Wraps each stub, null included, with a callback that reloads the client's content, then forwards
 * every value of the resulting flow.
 */
package one.premier.features.player.plugins.stub

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StubFlatMapLatest(private val client: PremierPlayerStubPluginForClient) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, stub: PremierPlayerStubPluginForClient.PlayerStub?) {
        val stubView = client.autoUpdatingStubWrapper.wrap(stub, ReloadFunction(client))

        collector.emitAll(stubView)
    }
}
