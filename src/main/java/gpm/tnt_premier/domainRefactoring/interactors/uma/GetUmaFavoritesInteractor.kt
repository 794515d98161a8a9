/*
 * Holds an injected FavoritesUmaRepository and CredentialHolder. It also prepares a lazyvalues
 * holder whose provider asks DataSourceProvider for a source keyed by ServiceKey.
 */
package gpm.tnt_premier.domainRefactoring.interactors.uma

import credentials.CredentialHolder
import functions.Provider2
import javax.inject.Inject
import lazyvalues.LazyHolder
import lazyvalues.lazy
import providers.DataSourceProvider
import repositories.FavoritesUmaRepository
import services.ServiceKey

class GetUmaFavoritesInteractor @Inject constructor(
    private val favoritesUmaRepo: FavoritesUmaRepository,
    private val credentialHolder: CredentialHolder
) {

    /**
     * The provider is built with null here, so invoke passes null along with ServiceKey's class to
     * DataSourceProvider.get.
     */
    private val lazyFavorites: LazyHolder<Any?> = lazy(FavoritesProvider(null))

    /** Resolves the favorites dependency on first access. */
    private class FavoritesProvider(private val value: Any?) : Provider2 {

        override fun invoke(): Any? {
            return DataSourceProvider.get(value, ServiceKey::class.java)
        }
    }

}
