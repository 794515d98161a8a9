/*
 * Decides whether the content with the given id may be opened, based on its age confirmation flag
 * and the current user's pin and profile settings, and sends the user to a pin or profile screen
 * when it may not.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import one.premier.features.pincode.domain.ContentAccessManager

suspend fun checkAgeAndPin(CheckAgeAndPinRestrictionsUseCase: CheckAgeAndPinRestrictionsUseCase, contentId: Int?): Boolean {
    // Pin settings are refreshed first, so even a null id triggers the update before returning.
    CheckAgeAndPinRestrictionsUseCase.updateCurrentUserPinSettings()
    if (contentId == null) {
        return true
    }
    // getOrThrow rethrows a failed lookup to the caller; content that needs no age confirmation is
    // allowed.
    if (CheckAgeAndPinRestrictionsUseCase.videoManager.getShouldConfirmAge(contentId).getOrThrow()) {
        return when (CheckAgeAndPinRestrictionsUseCase.contentAccessManager.checkRestriction(contentId)) {
            ContentAccessManager.Restriction.NoRestriction -> true
            ContentAccessManager.Restriction.NotAdultProfile -> {
                CheckAgeAndPinRestrictionsUseCase.pinCodeRouter.toProfileRestrictScreen()
                false
            }
            // For these two cases the router call's own result is returned as the answer.
            ContentAccessManager.Restriction.PinIsNotSet ->
                CheckAgeAndPinRestrictionsUseCase.pinCodeRouter.toCreatePinCodeScreen()
            ContentAccessManager.Restriction.PinIsRequired ->
                CheckAgeAndPinRestrictionsUseCase.pinCodeRouter.toRequestPinCodeScreen()
        }
    }
    return true
}
