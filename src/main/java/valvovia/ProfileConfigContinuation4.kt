/*
 * Suspending callable that requests the remote profile config from the provider and returns Unit.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider

class ProfileConfigContinuation4(
    private val provider: ProfileConfigProvider
) {
    suspend operator fun invoke() {
        return provider.getRemoteProfileConfig()
    }
}
