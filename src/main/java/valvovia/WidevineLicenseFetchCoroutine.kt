/*
 * Fetches an offline Widevine license for content being downloaded. It takes the first format
 * carrying DRM init data from the download helper. When that format has no init data or has
 * Widevine schema data, the license is loaded from the manifest, and otherwise from the server.
 * Both paths get the same key data, content id, session key, DRM configuration and data source
 * factory.
 */
package valvovia

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import ru.renritec.player.offline.core.OfflineLicenseFetcher
import ru.renritec.player.offline.impls.license.WidevineOfflineLicenseFetcher

class WidevineLicenseFetchCoroutine(
    private val licenseFetcher: WidevineOfflineLicenseFetcher,
    private val downloadHelper: DownloadHelper,
    private val drmConfiguration: MediaItem.DrmConfiguration?,
    private val keyData: ByteArray,
    private val contentId: String,
    private val sessionKey: Any?,
    private val dataSourceFactory: DataSource.Factory
) {
    suspend fun run(): OfflineLicenseFetcher.OfflineLicense? {
        // If there is no such format, or no DRM configuration, the result is null and no license
        // request is made.
        val firstFormatWithDrmInitData = licenseFetcher.getFirstFormatWithDrmInitData(downloadHelper)
            ?: return null
        if (drmConfiguration == null) return null
        val drmInitData = firstFormatWithDrmInitData.drmInitData
        return if (drmInitData == null || licenseFetcher.hasNonNullWidevineSchemaData(drmInitData)
        ) {
            // getOrThrow rethrows a failed manifest load to the caller instead of returning null.
            licenseFetcher.loadLicenseFromManifest(
                firstFormatWithDrmInitData,
                contentId,
                keyData,
                sessionKey,
                drmConfiguration,
                dataSourceFactory
            ).getOrThrow()
        } else {
            // The server path returns the fetcher's result directly, with no Result unwrapping.
            licenseFetcher.loadLicenseFromServer(
                keyData,
                contentId,
                sessionKey,
                downloadHelper,
                drmConfiguration,
                dataSourceFactory
            )
        }
    }
}
