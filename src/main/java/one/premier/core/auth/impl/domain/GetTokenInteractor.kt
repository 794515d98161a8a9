/*
 * Returns the general access token and the nullable UMA token straight from the shared credential
 * holder each time they are called.
 */
package one.premier.core.auth.impl.domain

import gpm.tnt_premier.auth.CredentialHolder

internal class GetTokenInteractor(
    private val credentialHolder: CredentialHolder,
) {

    fun getPremierAccessToken(): String {
        return credentialHolder.generalAccessToken
    }

    fun getUmaToken(): String? {
        return credentialHolder.umaToken
    }
}
