/*
 * Disallows downloads on the device with the given id, passing the repository's Boolean result
 * straight back to the caller.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository

/**
 * UseCase для запрета загрузок на устройстве
 * */
class RemoveDownloadableDeviceUseCase(
    private val repository: PremierDownloadRepository,
) : suspend (String) -> Boolean {
    override suspend operator fun invoke(deviceId: String): Boolean = repository.disallowDeviceDownload(deviceId)
}
