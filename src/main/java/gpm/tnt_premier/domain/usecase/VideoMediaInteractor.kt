/*
 * Supplies the media file for a video id, trying the cache first and falling back to the
 * repository fetch.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.repository.gpmUma.MediaRepo
import gpm.tnt_premier.objects.MediaFile

import io.reactivex.Single

import javax.inject.Inject

public class VideoMediaInteractor @Inject constructor(
    private val mediaRepo: MediaRepo,
    private val configInteractor: ConfigInteractor
) {

    /**
     * With no cache section in the config the expiration passed is 0. Any cache error switches to
     * getMediaFile, and the fetched file is then stored under the same id. The fallback chain is
     * built on every call, before the cache result is known.
     */
    public fun getMediaFile(videoId: String): Single<MediaFile> {
        return mediaRepo
            .getMediaFileFromCache(
                videoId,
                configInteractor.config.cache?.expirationTimeMs ?: 0L
            )
            .onErrorResumeNext(
                mediaRepo
                    .getMediaFile(videoId)
                    .andThenDo { mediaFile: MediaFile -> mediaRepo.putMediaFileToCache(videoId, mediaFile) })
    }
}
