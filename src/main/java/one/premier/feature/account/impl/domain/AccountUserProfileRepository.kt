/*
 * Contract for profile data: an observable nullable profile, plus a login and an authorization
 * flag that are read synchronously.
 */
package one.premier.feature.account.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.entity.AccountUserProfile

interface AccountUserProfileRepository {

    val userProfileState: StateFlow<AccountUserProfile?>

    val login: String

    val isAuthorized: Boolean

}
