/*
 * Wraps the download content data source and the settings interactor behind the download
 * repository interface. Network calls are caught into Result values, while coroutine cancellation
 * is still rethrown so callers stop cleanly. Content lookups fold the device-limit error code into
 * a single DeviceLimitExhaustedError. Device listings retry once after the auth interactor reacts
 * to specific API error codes. Download preferences live in the shared settings object: each
 * access reads it fresh, each write saves a modified copy, and settings emissions are surfaced as
 * a plain change signal.
 */
package gpm.tnt_premier.features.downloads.renritec.data

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.renritec.data.model.DisallowDeviceRequestBody
import gpm.tnt_premier.features.downloads.renritec.data.source.PremierDownloadContentDataSource
import gpm.tnt_premier.features.downloads.renritec.data.utils.DeviceLimitExhaustedError
import gpm.tnt_premier.features.downloads.renritec.data.utils.toDownloadableContents
import gpm.tnt_premier.features.downloads.renritec.data.utils.toDownloadableDevices
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContent
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice
import gpm.tnt_premier.objects.ApiException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import one.premier.base.player.quality.VideoQuality
import one.premier.features.handheld.domain.usecase.AuthInteractor
import one.premier.features.handheld.domain.usecase.SettingsInteractor

internal class PremierDownloadRepositoryImpl(
    private val authInteractor: AuthInteractor,
    private val credentialHolder: CredentialHolder,
    private val settingsInteractor: SettingsInteractor,
    private val downloadContentDataSource: PremierDownloadContentDataSource,
) : PremierDownloadRepository {

    /**
     * Each emission of the settings flow becomes a bare Unit, so collectors learn that settings
     * changed but must read the properties below to see what changed.
     */
    override val onConfigurationChangedEvent: Flow<Unit>
        get() = settingsInteractor.settingsFlow
            .map { Unit }

    private companion object {
        /**
         * Error code that marks an exhausted device limit, checked both on the response body's
         * error and on an ApiException.
         */
        const val DEVICE_LIMIT_ERROR_CODE = 1500
    }

    // Cancellation is rethrown, every other error becomes a failed Result
    private suspend fun getMappedDownloadableDevicesResult(): Result<List<DownloadableDevice>> = try {
        // A null result is reported as success with an empty list, so callers cannot tell it apart
        // from having no devices.
        val response = downloadContentDataSource.getDownloadDevices()
        Result.success(
            response.result
                ?.toDownloadableDevices() ?: listOf()
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun disallowDeviceDownload(deviceId: String): Boolean {
        val response = try {
            Result.success(
                downloadContentDataSource.disallowDeviceDownload(
                    DisallowDeviceRequestBody(id = deviceId)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Only whether the call threw decides the outcome; the returned body is not inspected.
        return response.isSuccess
    }

    override suspend fun getDownloadableContents(
        videoId: String
    ): Result<List<DownloadableContent>> {
        val response = try {
            Result.success(
                downloadContentDataSource.getDownloadableContents(
                    videoId = videoId,
                    jwt = credentialHolder.umaToken ?: ""
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // the device limit may come either as an error in the body or as an ApiException
        if (response.getOrNull()?.error?.code == DEVICE_LIMIT_ERROR_CODE ||
            (response.exceptionOrNull() as? ApiException)?.code == DEVICE_LIMIT_ERROR_CODE) {
            // Both forms collapse into one error type so callers need a single check; the original
            // response or exception is dropped.
            return Result.failure(DeviceLimitExhaustedError())
        } else {
            // A null mapping becomes an empty list, and a failure other than the device limit
            // passes through unchanged.
            return response.map { it.toDownloadableContents(videoId).orEmpty() }
        }
    }

    override suspend fun getDownloadableDevices(): Result<List<DownloadableDevice>> {
        val prevResponse = getMappedDownloadableDevicesResult()
        prevResponse.exceptionOrNull()?.let { exception ->
            if (prevResponse.isFailure && exception is ApiException) {
                // Only an ApiException with one of these two codes triggers an auth action and
                // exactly one retry, whose Result is returned as is even if it fails again; any
                // other failure is returned from the first attempt.
                if (exception.code == 1401) {
                    authInteractor.clearAuthData()
                    return getMappedDownloadableDevicesResult()
                } else if (exception.code == 1402) {
                    authInteractor.updateToken()
                    return getMappedDownloadableDevicesResult()
                }
            }
        }
        return prevResponse
    }

    override var allowDownloadOnMobileData: Boolean
        get() {
            val currentSettings = settingsInteractor.getSettings()
            return currentSettings.downloadOnMobileData
        }
        set(isAllow) {
            // Each setter re-reads the current settings and saves a copy with one field changed,
            // so the other stored preferences keep their values.
            val currentSettings = settingsInteractor.getSettings()
            settingsInteractor.saveSettings(currentSettings.copy(downloadOnMobileData = isAllow))
        }

    override var useLastDownloadQualityForAll: Boolean
        get() {
            val currentSettings = settingsInteractor.getSettings()
            return currentSettings.useQualitySettingsForAllDownloads
        }
        set(isNeedUse) {
            val currentSettings = settingsInteractor.getSettings()
            settingsInteractor.saveSettings(
                currentSettings.copy(useQualitySettingsForAllDownloads = isNeedUse)
            )
        }

    override var lastDownloadQuality: VideoQuality
        get() {
            val currentSettings = settingsInteractor.getSettings()
            // Stored indices run from highest to lowest quality, so a stored 2 reads as P480; any
            // value outside 0 to 3 throws IllegalStateException.
            return when (currentSettings.downloadsVideoQuality) {
                0 -> VideoQuality.P1080
                1 -> VideoQuality.P720
                2 -> VideoQuality.P480
                3 -> VideoQuality.P360
                else -> error("Unknown settings quality")
            }
        }
        set(quality) {
            val currentSettings = settingsInteractor.getSettings()
            // Inverse of the getter; any other VideoQuality throws before saveSettings runs,
            // leaving the stored settings untouched.
            val qualityInt = when (quality) {
                VideoQuality.P1080 -> 0
                VideoQuality.P720 -> 1
                VideoQuality.P480 -> 2
                VideoQuality.P360 -> 3
                else -> error("Unknown settings quality")
            }
            settingsInteractor.saveSettings(currentSettings.copy(downloadsVideoQuality = qualityInt))
        }
}
