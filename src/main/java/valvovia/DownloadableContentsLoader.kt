/*
 * Fetches the downloadable variants of one content item and turns the outcome into a
 * DownloadableContentResult. The repository result is read as a success value and a possible
 * exception. Only variants with a non-blank balancer URL and a supported encryption type are kept,
 * and the result is chosen from those.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentResult
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DeviceLimitExhaustedException
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor

class DownloadableContentsLoader(
    private val interactor: DownloadNetworkInteractor,
    private val contentId: String,
) {

    /**
     * The branches are checked in order. Usable variants give Success. A successful call with
     * nothing usable gives NotAvailable, even when the list had items that were all filtered out.
     * A DeviceLimitExhaustedException gives DeviceNotActivated, and any other failure gives
     * Failed.
     */
    suspend fun load(): DownloadableContentResult {
        val downloadableContentsResult = interactor
            .apiRepository
            .getDownloadableContents(contentId)
        val exception = downloadableContentsResult.exceptionOrNull()
        // On failure getOrNull is null, so orEmpty turns it into an empty list and the filter
        // below still works.
        val downloadableContents = downloadableContentsResult.getOrNull().orEmpty()
        val downloadableContent = downloadableContents
            .filter { downloadableContent ->
                downloadableContent.balancerUrl.isNotBlank() &&
                        downloadableContent.encryptType in DownloadNetworkInteractor.encryptTypes
            }

        return when {
            downloadableContent.isNotEmpty() -> {
                DownloadableContentResult.Success(
                    downloadableContent
                )
            }

            downloadableContentsResult.isSuccess && downloadableContent.isEmpty() -> {
                DownloadableContentResult.NotAvailable
            }

            exception is DeviceLimitExhaustedException -> {
                DownloadableContentResult.DeviceNotActivated
            }

            else -> {
                // This branch is reached only when the call failed, because every successful call
                // matched an earlier branch, so the exception passed here is not null.
                DownloadableContentResult.Failed(exception)
            }
        }
    }
}
