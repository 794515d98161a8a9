/*
 * Maps an item, even null, to a video type: trailers and exclusives get their own type, and
 * everything else means episodes.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import gpm.tnt_premier.objects.FilmVideo

val SeasonsItem?.videoType: FilmVideo.Type
    get() = when (this) {
        is SeasonsItem.TrailersItem -> FilmVideo.Type.TRAILER
        is SeasonsItem.ExclusiveItem -> FilmVideo.Type.EXCLUSIVE
        else -> FilmVideo.Type.EPISODE
    }
