/*
 * Account contract exposing nullable app config and profile flows, a login and an authorization
 * check.
 */
package one.premier.feature.account

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.entity.AccountAppConfig
import one.premier.feature.account.entity.AccountUserProfile

interface AccountFeature {
    val appConfigState: StateFlow<AccountAppConfig?>

    val login: String

    val userProfileState: StateFlow<AccountUserProfile?>

    fun isAuthorized(): Boolean

    /**
     * Default does nothing, so implementers need not override it.
     */
    fun refreshAppConfig() {}
}
