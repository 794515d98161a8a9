/*
 * Injectable holder of an analytics repository and a credential holder; it declares no methods.
 */
package gpm.tnt_premier.domainRefactoring.interactors.analytics

import repositories.AnalyticsRepository
import credentials.CredentialHolder
import javax.inject.Inject

class SendAnalyticsPlayerInteractor @Inject constructor(
    private val analyticsRepo: AnalyticsRepository,
    private val credentialHolder: CredentialHolder
)
