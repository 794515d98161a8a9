package gpm.tnt_premier.di.modules

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.userSession.UserSessionStorage
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.server.CredentialStorage
import one.premier.features.handheld.domain.managers.RestrictionManager
import org.koin.java.KoinJavaComponent
import toothpick.config.Module

/**
 * Holders and handlers that keep state, so each is shared across the "app scope".
 */
class ManagersModule : Module() {
    init {
        bind(CredentialHolder::class.java).to(CredentialStorage::class.java).singletonInScope()
        bind(UserSessionHolder::class.java).to(UserSessionStorage::class.java).singletonInScope()
        // The restriction manager is Koin's single (NetworkReceiver's @Inject constructor asks for it here).
        bind(RestrictionManager::class.java).toProviderInstance { KoinJavaComponent.get(RestrictionManager::class.java) }
        // The account manager is Koin's single too (the root screen's presenter asks for it here).
        bind(AccountManager::class.java).toProviderInstance { KoinJavaComponent.get(AccountManager::class.java) }
        // So are the feed and card-group providers with their caches (the tabs' presenters ask here).
        bind(FeedProvider::class.java).toProviderInstance { KoinJavaComponent.get(FeedProvider::class.java) }
        bind(CardGroupProvider::class.java).toProviderInstance { KoinJavaComponent.get(CardGroupProvider::class.java) }
    }
}
