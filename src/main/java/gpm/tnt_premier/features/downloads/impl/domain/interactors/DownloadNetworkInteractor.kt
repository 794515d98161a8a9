/*
 * Runs the download-related network calls on Dispatchers.IO and returns each repository result
 * unchanged.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentResult
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadNetworkInteractor(
    private val downloadsApiRepository: DownloadsApiRepository
) {
    companion object {
        /**
         * The same two encrypt types are sent with every getDownloadableContent request.
         */
        private val encryptTypes = arrayOf(EncryptType.AES_HLS, EncryptType.WIDEVINE_DASH)
    }

    suspend fun getDownloadableContent(videoId: String): DownloadableContentResult = withContext(Dispatchers.IO) {
        downloadsApiRepository.getDownloadableContent(videoId, encryptTypes)
    }

    suspend fun getDownloadableDevices(): Result<List<DownloadDeviceItem>> {
        return withContext(Dispatchers.IO) { downloadsApiRepository.getDownloadableDevices() }
    }

    /**
     * The Boolean is whatever disallowDeviceDownload returns for deviceId. Unlike
     * getDownloadableDevices, no Result wrapper is applied.
     */
    suspend fun removeDownloadableDevice(deviceId: String): Boolean {
        return withContext(Dispatchers.IO) { downloadsApiRepository.disallowDeviceDownload(deviceId) }
    }
}
