/*
 * Deletes downloads that have expired as of one captured timestamp. It then sets lastOpenTime to
 * that same timestamp on the remaining profile downloads and saves them in one batch.
 */
package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor

public class ExpiredDownloadsCleaner(
    private val interactor: DownloadContentInteractor
) {

    public suspend fun clean() {
        // The deletion and the new timestamps share this single reading.
        val currentTimeMillis = System.currentTimeMillis()
        val metadataList = mutableListOf<Pair<String, PremierDownloadContentMetadata>>()

        interactor.deleteAllExpiredDownloads(currentTimeMillis)

        for (item in interactor.getProfileDownloadContentList()) {
            val oldMetadata = item.metadata
            // Items flagged as time-shifted back are left out and keep their old metadata.
            if (oldMetadata.wasTimeShiftedBack(currentTimeMillis)) continue

            val newMetadata = oldMetadata.copy(lastOpenTime = currentTimeMillis)
            metadataList.add(item.videoId to newMetadata)
        }
        interactor.metadataInteractor.saveMetadataList(metadataList)
    }
}
