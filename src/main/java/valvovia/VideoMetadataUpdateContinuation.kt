/*
 * Suspending call that invokes updateVideoMetadataList on the repository, always passing null.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository

class VideoMetadataUpdateContinuation(
    private val repository: DownloadMetadataRepository,
) {

    suspend operator fun invoke() = repository.updateVideoMetadataList(null)
}
