package gpm.tnt_premier.domainRefactoring.interactors.auth

import gpm.tnt_premier.auth.CredentialHolder
import javax.inject.Inject

/**
 * Use case for getting user's passmedia ID.
 */
class GetUserPassmediaId @Inject constructor(
    private val credentialHolder: CredentialHolder
)
