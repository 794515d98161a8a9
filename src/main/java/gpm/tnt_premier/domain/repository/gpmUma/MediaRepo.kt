/*
 * Loads a video's MediaFile remotely or from a cache with an optional expirationTimeMs, stores it
 * in that cache, and loads the UmaUser.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.MediaFile
import gpm.tnt_premier.objects.video.UmaUser
import io.reactivex.Completable
import io.reactivex.Single

interface MediaRepo {
    fun getMediaFile(videoId: String): Single<MediaFile>
    fun getMediaFileFromCache(videoId: String, expirationTimeMs: Long? = null): Single<MediaFile>
    fun putMediaFileToCache(videoId: String, mediaFile: MediaFile): Completable

    fun getUmaUser(): Single<UmaUser>
}
