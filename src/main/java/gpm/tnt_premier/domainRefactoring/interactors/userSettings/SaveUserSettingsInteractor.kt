/*
 * Writes user settings through UserSettingsGateway for the user that CredentialHolder currently
 * reports.
 */
package gpm.tnt_premier.domainRefactoring.interactors.userSettings

import credentials.CredentialHolder
import javax.inject.Inject
import repositories.UserSettingsGateway
import settings.UserSettings

class SaveUserSettingsInteractor @Inject constructor(
    private val userSettingsRepo: UserSettingsGateway,
    private val credentialHolder: CredentialHolder
) {

    /**
     * The id is read at call time, and the settings go to the gateway unchanged even when null.
     * Nothing is returned to the caller.
     */
    fun saveUserSettings(userSettings: UserSettings?) {
        userSettingsRepo.saveUserSettings(credentialHolder.getUserId(), userSettings)
    }

}
