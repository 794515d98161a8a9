/*
 * Covers the download feature's server calls: listing the account's devices, revoking one device's
 * download permission, and fetching a video's downloadable contents. DownloadInteractor treats the
 * ApiResponse result as possibly null.
 */
package one.premier.features.handheld.domain.repository.download

import gpm.tnt_premier.objects.ApiResponse
import one.premier.features.handheld.domain.entity.AccountDevices
import one.premier.features.handheld.domain.entity.download.content.DownloadableContentsResponse
import one.premier.features.handheld.domain.entity.download.device.DisallowDeviceDownloadResponse

interface DownloadRepo {

    suspend fun getDownloadDevices(): ApiResponse<AccountDevices>

    suspend fun disallowDeviceDownload(deviceId: String): DisallowDeviceDownloadResponse

    suspend fun getDownloadableContents(videoId: String): ApiResponse<DownloadableContentsResponse>
}
