/*
 * Loads user settings through UserSettingsGateway for the user that CredentialHolder currently
 * reports.
 */
package gpm.tnt_premier.domainRefactoring.interactors.userSettings

import credentials.CredentialHolder
import javax.inject.Inject
import repositories.UserSettingsGateway
import settings.UserSettings

class GetUserSettingsInteractor @Inject constructor(
    private val userSettingsRepo: UserSettingsGateway,
    private val credentialHolder: CredentialHolder
) {

    /**
     * The user id is read on every call rather than cached, and a null result from the gateway is
     * returned unchanged.
     */
    fun loadUserSettings(): UserSettings? {
        return userSettingsRepo.getUserSettings(credentialHolder.getUserId())
    }

}
