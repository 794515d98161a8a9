/*
 * Adapts the download repository for callers and fetches that repository lazily from the Injector
 * on first use. getDownloadableContents turns error codes into thrown ErrorDownload values and
 * picks content drafts, while the device methods pass straight through.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import one.premier.features.handheld.domain.entity.error.ErrorDownload
import one.premier.features.handheld.domain.repository.download.DownloadRepo
import one.premier.base.injector.Injector
import javax.inject.Inject

class DownloadInteractor @Inject constructor() {
    @Deprecated("")
    private val repoProvider by lazy { Injector.inject(null, DownloadRepo::class.java) }

    companion object {
        @Deprecated("")
        const val WIDEVINE_DASH = "widevine_dash"

        @Deprecated("")
        const val AES_HLS = "aes_hls"

        @Deprecated("")
        const val DEVICE_LIMIT_CODE = 1500
    }


    @Throws
    suspend fun getDownloadableContents(videoId: String): List<DraftDownloadableContent> {
        val response = repoProvider.getDownloadableContents(videoId).result
        // A known error code wins over any content. Without a known code, a null response or a
        // missing extendedBalancers map becomes UnknownError for this video; otherwise there is no
        // error.
        val error = when (response?.error?.code) {
            AuthInteractor.TOKEN_ERROR_EXPIRED -> ErrorDownload.TokenError
            AuthInteractor.TOKEN_ERROR_UNAUTH -> ErrorDownload.AuthError
            DEVICE_LIMIT_CODE -> ErrorDownload.DeviceLimitError
            else ->
                if (response?.extendedBalancers == null)
                    ErrorDownload.UnknownError(videoId)
                else null
        }

        if (error != null) throw error

        // Drafts follow a fixed key order, WIDEVINE_DASH then AES_HLS. Absent keys are skipped, so
        // the list holds zero to two entries.
        return arrayOf(WIDEVINE_DASH, AES_HLS).mapNotNull {
            response?.extendedBalancers?.get(it)?.let { details ->
                DraftDownloadableContent(details.balancerUrl, details.encryptType, details.licenseUrl)
            }
        }
    }

    /**
     * A null anywhere in the result chain yields an empty list.
     */
    suspend fun getDownloadableDevices() =
            repoProvider.getDownloadDevices().result?.result?.items ?: emptyList()

    suspend fun disallowDeviceDownload(deviceId: String) {
        repoProvider.disallowDeviceDownload(deviceId)
    }
}
