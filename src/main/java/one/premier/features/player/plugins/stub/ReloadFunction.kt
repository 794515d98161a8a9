/*
 * Adapts the client's reloadVideoContent to a plain no-argument callback.
 */
package one.premier.features.player.plugins.stub

internal class ReloadFunction(private val client: PremierPlayerStubPluginForClient) : () -> Unit {
    override fun invoke() = client.reloadVideoContent()
}
