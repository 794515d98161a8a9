/*
 * Converts DownloadRepo responses into domain lists for the download feature. Missing content data
 * throws EmptyDownloadResponseError, while a missing device list becomes an empty list.
 */
package one.premier.features.handheld.domain.usecase

import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.entity.download.content.DraftDownloadableContent
import one.premier.features.handheld.domain.entity.download.device.DownloadableDevice
import one.premier.features.handheld.domain.entity.error.EmptyDownloadResponseError
import one.premier.features.handheld.domain.repository.download.DownloadRepo
import javax.inject.Inject

class DownloadInteractor @Inject constructor() {

    /**
     * The repository is resolved from Injector on first use rather than through the constructor,
     * which takes no arguments.
     */
    private val downloadRepo: DownloadRepo by lazy { Injector.inject(null, DownloadRepo::class.java) }

    suspend fun disallowDeviceDownload(deviceId: String) {
        downloadRepo.disallowDeviceDownload(deviceId)
    }

    suspend fun getDownloadableContents(videoId: String): List<DraftDownloadableContent> {
        val result = downloadRepo.getDownloadableContents(videoId).result

        // Both a null result and a null balancer map throw, tagged with the requested videoId.
        if (result?.extendedBalancers == null) {
            throw EmptyDownloadResponseError(videoId)
        }
        return result?.run {
            // Output order follows this key list, with Widevine first. Keys missing from the map
            // are dropped and other keys are ignored, so a map holding only aes_hls yields a
            // single entry.
            listOf(WIDEVINE_DASH, AES_HLS).mapNotNull {
                extendedBalancers?.get(it)?.run {
                    DraftDownloadableContent(
                        balancerUrl = balancerUrl,
                        encryptType = encryptType,
                        licenseUrl = licenseUrl
                    )
                }
            }
        } ?: emptyList()
    }

    suspend fun getDownloadableDevices(): List<DownloadableDevice> {
        // A null anywhere along the nested result chain yields an empty list.
        return downloadRepo.getDownloadDevices().result?.result?.items ?: emptyList()
    }

    companion object {
        @Deprecated("") const val AES_HLS = "aes_hls"
        @Deprecated("") const val WIDEVINE_DASH = "widevine_dash"
    }
}
