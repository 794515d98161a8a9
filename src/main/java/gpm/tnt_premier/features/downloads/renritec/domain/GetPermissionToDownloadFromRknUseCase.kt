/*
 * Decides on the IO dispatcher whether age-rated content may be downloaded, first refreshing the
 * current user's pin settings. A null age, or an age that needs no confirmation, allows the
 * download at once. Otherwise the restriction from ContentAccessManager either allows it, denies
 * it after opening the profile restriction screen, or returns whatever the pin code screen
 * returns.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.features.pincode.domain.ContentAccessManager
import kotlin.coroutines.resume

class GetPermissionToDownloadFromRknUseCase(
    private val videoManager: VideoManager,
    private val pinCodeRouter: one.premier.base.navigation.routers.PinCodeRouter,
    private val contentAccessManager: ContentAccessManager,
) {
    suspend operator fun invoke(age: Int?): Boolean = withContext(Dispatchers.IO) {
        // Awaited before any check, so checkRestriction works with current pin settings.
        updateCurrentUserPinSettings()
        // getOrThrow rethrows a failed confirmation lookup, so invoke fails instead of returning
        // false.
        when {
            age == null -> true
            // No age confirmation for this age means no check is needed.
            !videoManager.getShouldConfirmAge(age).getOrThrow() -> true
            else -> when (contentAccessManager.checkRestriction(age)) {
                ContentAccessManager.Restriction.NoRestriction -> true

                ContentAccessManager.Restriction.NotAdultProfile -> {
                    pinCodeRouter.toProfileRestrictScreen()
                    false
                }

                // The Boolean returned by the router call becomes the result of invoke.
                ContentAccessManager.Restriction.PinIsNotSet -> {
                    pinCodeRouter.toCreatePinCodeScreen()
                }

                ContentAccessManager.Restriction.PinIsRequired -> {
                    pinCodeRouter.toRequestPinCodeScreen()
                }
            }
        }
    }

    private suspend fun updateCurrentUserPinSettings() {
        // Other profiles skip the refresh; for these, the coroutine suspends until the callback
        // fires, and the callback's argument is ignored.
        if (contentAccessManager.isMainOrAdult()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                contentAccessManager.getCurrentUserPinSettings { continuation.resume(Unit) }
            }
        }
    }
}
