package gpm.tnt_premier.features.downloads.impl.domain.usecases

import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import one.premier.base.navigation.routers.InternalStorageSettingsRouter

/**
 * Проверка достаточности места на диске для скачивания
 */
internal class FreeStorageSpaceForDownloadUseCase(
    private val downloadServiceScreenRouter: DownloadServiceScreenRouter,
    private val downloadStorageInteractor: DownloadStorageInteractor,
    private val applicationForegroundAwaiter: ApplicationForegroundAwaiter,
    private val internalStorageSettingsRouter: InternalStorageSettingsRouter
) : suspend (Long) -> Boolean {

    override suspend fun invoke(size: Long): Boolean = withContext(Dispatchers.IO) {
        if (!downloadStorageInteractor.isAvailableMemory(size)) {
            // The deferred is a child of the calling job, so cancelling the caller also cancels
            // the flow coroutine launched below.
            val isCompleted = CompletableDeferred<Boolean>(coroutineContext.job)

            val result = suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { isCompleted.cancel() }
                // Passing isCompleted in the context makes it the parent job, and UNDISPATCHED
                // starts the body before the coroutine suspends.
                launch(
                    context = SupervisorJob() + isCompleted,
                    start = CoroutineStart.UNDISPATCHED
                ) {
                    withContext(Dispatchers.Main.immediate) {
                        // Each callback must resume the continuation once. The settings route
                        // waits for the app to return to the foreground, then checks free space
                        // again for the same size.
                        downloadServiceScreenRouter.toStorageFullFlow(
                            premiumSize = size,
                            toPreviousSettings = {
                                continuation.resume(
                                    false
                                ) {}
                            }, toStorageSettings = {
                                internalStorageSettingsRouter.tryToNavigateToInternalStorage(
                                    block = {
                                        applicationForegroundAwaiter.await()
                                        continuation.resume(downloadStorageInteractor.isAvailableMemory(size)) {}
                                    },
                                    onFailure = {
                                        continuation.resume(
                                            false
                                        ) {}
                                    })
                            })
                    }
                }
            }
            isCompleted.complete(result)
            result
        } else {
            // There is already enough space, so no screen is shown.
            true
        }
    }
}
