/*
 * Passes the stub through unchanged unless hidden is true, in which case it yields null.
 */
package one.premier.features.player.plugins.stub

private class StubSelector {
    suspend operator fun invoke(stub: PremierPlayerStubPluginForClient.PlayerStub, hidden: Boolean): PremierPlayerStubPluginForClient.PlayerStub? {
        return if (hidden) null else stub
    }
}
