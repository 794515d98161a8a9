/*
 * Checks that there is room for a download. When there is not, it walks the user through freeing
 * space and then checks again.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase

internal class FreeStorageCheckLambda(
    private val useCase: FreeStorageSpaceForDownloadUseCase,
    private val requiredBytes: Long
) {

    suspend fun check(): Boolean {
        val storage = useCase.downloadStorageInteractor
        if (storage.isEnoughSpace(requiredBytes)) {
            return true
        }

        val continueAction = useCase.downloadServiceScreenRouter.toFreeStorageSpaceScreen()
        // A false or null answer from the screen ends the check with false.
        if (continueAction != true) {
            return false
        }

        val result = useCase.internalStorageSettingsRouter.toInternalStorageSettings().await()
        if (!result) {
            return false
        }

        // Waits for the app to leave the foreground and return, so the recheck runs only after the
        // user comes back.
        useCase.applicationForegroundAwaiter.awaitTransitionToBackgroundAndBack()

        return useCase.downloadStorageInteractor.isEnoughSpace(requiredBytes)
    }
}
