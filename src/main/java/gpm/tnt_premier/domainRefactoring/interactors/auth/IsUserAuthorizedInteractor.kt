package gpm.tnt_premier.domainRefactoring.interactors.auth

import credentials.CredentialHolder
import javax.inject.Inject

/**
 * Use case for checking user's authorization status.
 */
class IsUserAuthorizedInteractor @Inject constructor(
    private val credentialHolder: CredentialHolder
)
