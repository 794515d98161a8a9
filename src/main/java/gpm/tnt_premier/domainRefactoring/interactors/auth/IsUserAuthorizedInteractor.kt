package gpm.tnt_premier.domainRefactoring.interactors.auth

import gpm.tnt_premier.auth.CredentialHolder
import javax.inject.Inject

/**
 * Use case for checking user's authorization status.
 */
class IsUserAuthorizedInteractor @Inject constructor(
    private val credentialHolder: CredentialHolder
)
