/*
 * Answers the checks the New Year promo banner needs: main profile, authorization and the config
 * flag.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewYearPromoInteractor @Inject internal constructor(
    private val credentialHolder: CredentialHolder,
    private val configInteractor: ConfigInteractor,
    private val authInteractor: AuthInteractor
) {

    var isBannerFlowActive = false
    var shouldReactToAuthEvents = false

    fun checkIsMainProfile(): Boolean = credentialHolder.isChosenMainProfile

    fun checkIsAuthorized(): Boolean = authInteractor.isUserAuthorized()

    fun isPromoEnabled(): Boolean = configInteractor.config.showPromoBanner
}
