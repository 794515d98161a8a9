/*
 * Forwards directly to the repository's downloadable devices call, without switching dispatcher or
 * mapping the result.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository

class GetDownloadableDevicesUseCase(private val repository: PremierDownloadRepository) {
    suspend operator fun invoke() = repository.getDownloadableDevices()
}
