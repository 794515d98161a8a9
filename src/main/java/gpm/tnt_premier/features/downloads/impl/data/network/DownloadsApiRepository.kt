/*
 * Wraps DownloadsApi and turns thrown errors into Result values, while rethrowing coroutine
 * cancellation. getDownloadableContents maps the stream list and recognises the device-limit
 * refusal. getDownloadableContent narrows that list into a DownloadableContentResult.
 * getDownloadableDevices repeats the device fetch once after refreshing or clearing auth for two
 * specific API error codes. The only credential read is umaToken.
 */
package gpm.tnt_premier.features.downloads.impl.data.network

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DisallowDeviceDownloadResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DisallowDeviceRequestBodyDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableContentsResponseDto
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentResult
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DeviceLimitExhaustedException
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType
import gpm.tnt_premier.objects.ApiException
import java.util.concurrent.CancellationException
import one.premier.features.auth.api.AuthFeature

class DownloadsApiRepository internal constructor(
    private val authInteractor: AuthFeature,
    private val credentialHolder: CredentialHolder,
    private val downloadsApi: DownloadsApi,
) {
    companion object {
        /**
         * Despite the deprecation, this is still how getDownloadableContents detects the
         * device-limit refusal, both in the response body and in a thrown ApiException.
         */
        @Deprecated("")
        const val DEVICE_LIMIT_ERROR_CODE = 1500
    }

    // Cancellation is rethrown, any other error becomes a failed Result
    private suspend fun getMappedDownloadableDevicesResult(): Result<List<DownloadDeviceItem>> = try {
        // A null result inside the wrapper gives an empty list, not a failure.
        Result.success(downloadsApi.getDownloadDevices().result?.toDownloadableDevices() ?: emptyList())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun disallowDeviceDownload(
        deviceId: String,
    ): Boolean {
        val result: Result<DisallowDeviceDownloadResponseDto> = try {
            Result.success(
                downloadsApi.disallowDeviceDownload(
                    DisallowDeviceRequestBodyDto(id = deviceId),
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Only whether the call threw matters. The response body is discarded, so any returned
        // body counts as success.
        return result.isSuccess
    }

    suspend fun getDownloadableContents(videoId: String): Result<List<DownloadableContentItem>> {
        val result: Result<DownloadableContentsResponseDto> = try {
            // Without a stored umaToken the request still goes out, with an empty x-uma-jwt
            // header.
            Result.success(downloadsApi.getDownloadableContents(videoId, credentialHolder.umaToken ?: ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // The limit can arrive as an error code inside a successful body or as a thrown
        // ApiException. Either way it becomes DeviceLimitExhaustedException, which replaces the
        // original result or error.
        if (
            result.getOrNull()?.error?.code == DEVICE_LIMIT_ERROR_CODE
                || (result.exceptionOrNull() as? ApiException)?.code == DEVICE_LIMIT_ERROR_CODE
        ) {
            return Result.failure(DeviceLimitExhaustedException())
        }

        // A null mapping counts as an empty list, so the Result stays a success.
        return result.map { it.toDownloadableContents(videoId).orEmpty() }
    }

    /**
     * Only entries with a balancer URL and one of the given encryption types count. A successful
     * fetch with none of them is NotAvailable; a device-limit refusal is DeviceNotActivated.
     */
    suspend fun getDownloadableContent(
        videoId: String,
        encryptTypes: Array<EncryptType>,
    ): DownloadableContentResult {
        val result = getDownloadableContents(videoId)
        // A failed fetch gives an empty list here, so the when below falls through to the error
        // branches.
        val list = result.getOrNull().orEmpty()
            .filter { it.balancerUrl.isNotBlank() && it.encryptType in encryptTypes }
        // Example: a successful fetch whose entries all have a blank balancerUrl yields
        // NotAvailable. A fetch refused with code 1500 yields DeviceNotActivated, and any other
        // failure yields Failed carrying its exception.
        return when {
            list.isNotEmpty() -> DownloadableContentResult.Success(list)
            result.isSuccess -> DownloadableContentResult.NotAvailable
            result.exceptionOrNull() is DeviceLimitExhaustedException -> DownloadableContentResult.DeviceNotActivated
            else -> DownloadableContentResult.Failed(result.exceptionOrNull())
        }
    }

    suspend fun getDownloadableDevices(): Result<List<DownloadDeviceItem>> {
        val items = getMappedDownloadableDevicesResult()
        val error = items.exceptionOrNull()

        return when {
            items.isSuccess -> items
            error is ApiException -> when (error.code) {
                // On 1402 the token is updated and the fetch is repeated once. The retry's result
                // is returned whether it succeeds or fails.
                1402 -> {
                    authInteractor.updateToken()
                    getMappedDownloadableDevicesResult()
                }

                1401 -> {
                    // On 1401 the auth data is cleared before the single retry.
                    authInteractor.clearAuthData()
                    getMappedDownloadableDevicesResult()
                }

                else -> items
            }

            else -> items
        }
    }
}
