/*
 * Declares one lookup that turns a video id, an optional profile id and extra string pairs into a
 * VideoToFilm through an Rx Single.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.VideoToFilm
import io.reactivex.Single

interface FilmVideosRepo {
    fun getVideoToFilm(
        videoId: String,
        profileID: String?,
        extra: Map<String, String>
    ): Single<VideoToFilm>
}
