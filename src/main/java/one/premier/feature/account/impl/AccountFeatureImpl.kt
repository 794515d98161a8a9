/*
 * Exposes the account feature's app config and user profile by handing each call to one of two
 * interactors. Config state and refresh go to the config interactor, while login, authorization
 * and profile state come from the profile interactor.
 */
package one.premier.feature.account.impl

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.account.AccountFeature
import one.premier.feature.account.entity.AccountAppConfig
import one.premier.feature.account.entity.AccountUserProfile
import one.premier.feature.account.impl.domain.AccountConfigInteractor
import one.premier.feature.account.impl.domain.AccountUserProfileInteractor

internal class AccountFeatureImpl(
    private val configInteractor: AccountConfigInteractor,
    private val userProfileInteractor: AccountUserProfileInteractor,
) : AccountFeature {

    override val appConfigState: StateFlow<AccountAppConfig?> = configInteractor.state

    /**
     * The getter rereads the interactor on every access instead of caching the value, so each call
     * returns the current login.
     */
    override val login: String
        get() = userProfileInteractor.login

    override val userProfileState: StateFlow<AccountUserProfile?> = userProfileInteractor.state

    override fun isAuthorized(): Boolean {
        return userProfileInteractor.isAuthorized
    }

    override fun refreshAppConfig() {
        configInteractor.refreshAppConfig()
    }
}
