/*
 * Read-only view of the profile repository.
 */
package one.premier.feature.account.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.entity.AccountUserProfile

class AccountUserProfileInteractor(
    private val repository: AccountUserProfileRepository
) {

    val state: StateFlow<AccountUserProfile?> = repository.userProfileState
    /**
     * login and isAuthorized are getters, so each read asks the repository again and is not a
     * value fixed at construction, unlike the state reference.
     */
    val login: String get() = repository.login
    val isAuthorized: Boolean get() = repository.isAuthorized

}
