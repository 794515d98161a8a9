package gpm.tnt_premier.domainRefactoring.mediators.auth

import credentials.CredentialHolder

import javax.inject.Inject

class LogoutMediator @Inject constructor(
    private val credentialHolder: CredentialHolder,
) {

    /**
     * Clears credentials only when there is a token without a refresh token. Otherwise it does
     * nothing.
     */
    fun logout() {
        credentialHolder.run {
            // a token is stored but the refresh token is missing
            if (!getToken().isBlank() && getRefreshToken().isBlank()) {
                clear()
            }
        }
    }

}
