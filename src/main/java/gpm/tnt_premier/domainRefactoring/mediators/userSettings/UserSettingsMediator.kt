/*
 * Pairs the get and save user-settings interactors in one injectable type that FreemiumMediator
 * takes as a dependency; it declares no body.
 */
package gpm.tnt_premier.domainRefactoring.mediators.userSettings

import gpm.tnt_premier.domainRefactoring.interactors.userSettings.GetUserSettingsInteractor
import gpm.tnt_premier.domainRefactoring.interactors.userSettings.SaveUserSettingsInteractor

import javax.inject.Inject

class UserSettingsMediator @Inject constructor(
    getUserSettingsInteractor: GetUserSettingsInteractor,
    saveUserSettingsInteractor: SaveUserSettingsInteractor
)
