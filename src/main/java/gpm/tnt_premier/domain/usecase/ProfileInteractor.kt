/*
 * Exposes the signed-in user's nickname from the credential holder, and the nickname's first
 * character as a string.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import javax.inject.Inject

class ProfileInteractor @Inject constructor(
    private val credentialHolder: CredentialHolder,
) {

    val nick get() = credentialHolder.nickName

    /**
     * Empty string when the nickname is empty, so callers never get null.
     */
    val nickFirstSymbol get() = nick.firstOrNull()?.toString().orEmpty()
}
