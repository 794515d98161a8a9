/*
 * Backs MediaStorage with two expiring stores, one for media files and one for cue point lists,
 * each in its own table and keyed by the same id.
 */
package gpm.tnt_premier.data.storage.gpmUma.media

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.domain.entity.api.gpmUma.CuePoint
import gpm.tnt_premier.objects.MediaFile
import javax.inject.Inject

class MediaStorageImpl @Inject constructor(
    private val storageMedia: ExpiringDataStorage<MediaFile>,
    private val storageCuePoints: ExpiringDataStorage<List<CuePoint>>
) : MediaStorage{

    /**
     * The expiration time is passed through unchanged, so what happens to a stale or missing
     * record is decided by the expiring store.
     */
    override fun getMediaFile(id: String, expirationTimeMs: Long?): MediaFile {
        return storageMedia.get(Table.FILM_MEDIA, id, expirationTimeMs)
    }
    override fun getCuePoints(id: String, expirationTimeMs: Long?): List<CuePoint> {
        return storageCuePoints.get(Table.VIDEO_CUE_POINTS, id, expirationTimeMs)
    }
    override fun putMediaFile(id: String, mediaFile: MediaFile) {
        storageMedia.put(Table.FILM_MEDIA, id, mediaFile)
    }
    override fun putCuePoints(id: String, cuePoints: List<CuePoint>) {
        storageCuePoints.put(Table.VIDEO_CUE_POINTS, id, cuePoints)
    }
}
