/*
 * Hands non-null stubs to the client's trackStub; a null stub is skipped.
 */
package one.premier.features.player.plugins.stub

private class StubTracker(private val client: PremierPlayerStubPluginForClient) {
    suspend operator fun invoke(stub: PremierPlayerStubPluginForClient.PlayerStub?) {
        if (stub != null) {
            client.trackStub(stub)
        }
    }
}
