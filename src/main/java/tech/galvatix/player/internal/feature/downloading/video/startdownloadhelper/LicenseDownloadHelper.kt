package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import androidx.media3.common.Format
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Downloads the offline Widevine license of DRM content (the media3 form of the downloader's
 * license helper).
 */
internal class LicenseDownloadHelper(val httpDataSourceFactory: HttpDataSource.Factory) {

    /**
     * @return the license and its expiry time in epoch milliseconds, or null when the manifest has
     * no DRM init data or loading fails.
     */
    fun getLicense(drmContent: DownloadableDrmContent): LicenseInfo? = runBlocking {
        val licenseServerUrl = drmContent.drmLicenseUrl ?: ""
        val dataSource = httpDataSourceFactory.createDataSource()
        return@runBlocking withContext(Dispatchers.IO) {
            return@withContext try {
                val manifest: DashManifest = DashUtil.loadManifest(dataSource, drmContent.uri)
                val format: Format? = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0))
                val helper = OfflineLicenseHelper.newWidevineInstance(
                    licenseServerUrl,
                    httpDataSourceFactory,
                    DrmSessionEventListener.EventDispatcher()
                )
                val keySetId = format?.let { helper.downloadLicense(it) }
                // Remaining seconds become an absolute epoch time in milliseconds.
                val expirationTimestamp = keySetId?.let {
                    helper.getLicenseDurationRemainingSec(it).first?.let { seconds ->
                        seconds * 1000 + System.currentTimeMillis()
                    }
                }
                helper.release()
                keySetId?.let { LicenseInfo(String(it), expirationTimestamp) }
            } catch (e: Exception) {
                Utils.printError(e)
                null
            }
        }
    }
}
