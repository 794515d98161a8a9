/*
 * Decides whether a download of the given size may go ahead, giving the user a chance to free
 * space first. If storage already suffices it passes at once. Otherwise it shows a free-space
 * screen, then opens the device storage settings, waits for the app to leave the foreground and
 * come back, and checks the space again.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases

import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter

/**
 * Проверка достаточности места на диске для скачивания
 */
class FreeStorageSpaceForDownloadUseCase(
    internal val downloadServiceScreenRouter: DownloadServiceScreenRouter,
    internal val downloadStorageInteractor: DownloadStorageInteractor,
    internal val applicationForegroundAwaiter: ApplicationForegroundAwaiter,
    internal val internalStorageSettingsRouter: InternalStorageSettingsRouter
) : suspend (Long) -> Boolean {

    override suspend fun invoke(size: Long): Boolean {
        if (downloadStorageInteractor.isEnoughSpace(size)) {
            return true
        }
        // The router result is nullable, and only an explicit true continues, so a null or
        // dismissed result counts as a refusal.
        if (downloadServiceScreenRouter.toFreeStorageSpaceScreen() != true) {
            return false
        }
        if (!internalStorageSettingsRouter.toInternalStorageSettings().await()) {
            return false
        }
        // Space is measured again only after the user has left for the settings and returned, so
        // files deleted there are counted.
        applicationForegroundAwaiter.awaitTransitionToBackgroundAndBack()
        return downloadStorageInteractor.isEnoughSpace(size)
    }
}
