/*
 * Passes the config repository's state flow and refresh call straight through; callers see a
 * refresh's outcome only through state.
 */
package one.premier.feature.account.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.entity.AccountAppConfig

class AccountConfigInteractor(
    private val repository: AccountConfigRepository
) {

    val state: StateFlow<AccountAppConfig?> = repository.appConfigState

    fun refreshAppConfig() {
        repository.refreshAppConfig()
    }
}
