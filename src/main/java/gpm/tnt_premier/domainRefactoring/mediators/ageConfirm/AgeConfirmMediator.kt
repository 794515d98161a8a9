/*
 * Decides whether an age check is needed by comparing an age with the rating's minimum age and the
 * age stored in user settings.
 */
package gpm.tnt_premier.domainRefactoring.mediators.ageConfirm

import rating.AgeRating

import gpm.tnt_premier.domainRefactoring.interactors.userSettings.GetUserSettingsInteractor
import gpm.tnt_premier.domainRefactoring.interactors.userSettings.SaveUserSettingsInteractor

import javax.inject.Inject

class AgeConfirmMediator @Inject constructor(
    private val getUserSettingsInteractor: GetUserSettingsInteractor,
    saveUserSettingsInteractor: SaveUserSettingsInteractor
) {
    fun isAgeConfirmRequired(age: Int, ageRating: AgeRating?): Boolean {
        // A null rating or missing details give a minimum of 0, so every non-negative age passes
        // this part.
        val minAge = ageRating?.details?.minAge ?: 0
        // Example: age 18 and minAge 16 give true for a saved age of 12 or none (null != false),
        // and false for a saved age of 18.
        return age >= minAge && getUserSettingsInteractor.loadUserSettings().age?.let { it < age } != false
    }
}
