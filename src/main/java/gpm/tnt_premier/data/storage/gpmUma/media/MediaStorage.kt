/*
 * Declares how media files and cue point lists are stored and read per id, with an optional
 * expiration time in milliseconds for reads.
 */
package gpm.tnt_premier.data.storage.gpmUma.media

import gpm.tnt_premier.domain.entity.api.gpmUma.CuePoint
import gpm.tnt_premier.objects.MediaFile

interface MediaStorage {
    fun getMediaFile(id: String, expirationTimeMs: Long? = null): MediaFile
    fun getCuePoints(id: String, expirationTimeMs: Long? = null): List<CuePoint>
    fun putMediaFile(id: String, mediaFile: MediaFile)
    fun putCuePoints(id: String, cuePoints: List<CuePoint>)
}
