/*
 * Implements the legacy auth interface by delegating to the auth feature, the account manager and
 * the subscription store, each fetched from Koin on first use. Clearing auth data wipes the
 * feature's auth state, resets subscriptions to an empty success and then updates the profile
 * config.
 */
package gpm.tnt_premier.di.modules.providers

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.legacy.IAuthProvider
import one.premier.features.auth.api.AuthFeature
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class AuthProvider() : IAuthProvider {
    // Dependencies are resolved lazily from the Koin root scope captured at construction
    private val authFeature by KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<AuthFeature>() }
    }
    private val accountManager by KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<AccountManager>() }
    }
    private val subscriptionStore by KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<SubscriptionStore>() }
    }

    override fun clearAuthData() {
        authFeature.clearAuthData()
        // The store ends up holding a successful result with no items, not an error or an empty
        // state.
        subscriptionStore.setSubscriptions(Success(listOf()))
        accountManager.updateProfileConfig(true)
    }

    override suspend fun updateAuthToken(proceed: () -> Unit, onEmptyResponse: () -> Unit) {
        // Refreshing the token and deciding when to run proceed are both left to
        // updateTokenThenFunc.
        authFeature.updateTokenThenFunc(proceed)
    }
}
