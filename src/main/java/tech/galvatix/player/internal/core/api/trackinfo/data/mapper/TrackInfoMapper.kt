/*
 * Turns a track-information response into the TrackInfo that the player works with, by building a
 * TrackInfoModel from it. The mapper keeps no state between calls, so one instance can map any
 * number of responses, and each call builds a fresh model. The result depends only on the fields
 * of the response passed in.
 */
package tech.galvatix.player.internal.core.api.trackinfo.data.mapper

import tech.galvatix.player.internal.core.Mapper
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoModel
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo

/**
 * The declared output is TrackInfo, and invoke returns a TrackInfoModel, so that model must be a
 * TrackInfo. The tags field is only cast to List<Any>? rather than converted, so its elements pass
 * through as they are and a null list stays null.
 */
internal class TrackInfoMapper : Mapper<TrackInfoApiModel, TrackInfo> {

    /**
     * Мапит ответ от сервера с информацией о контенте в [TrackInfo], удобное представление для
     * работы внутри плеера.
     */
    override fun invoke(from: TrackInfoApiModel): TrackInfo {
        // Copies every field one to one with no defaulting or validation, so whatever the response
        // holds passes through unchanged.
        return TrackInfoModel(
            id = from.id,
            videoUrl = from.videoUrl,
            html = from.html,
            isLicensed = from.isLicensed,
            gpmdId = from.gpmdId,
            gpmdPuidl = from.gpmdPuidl,
            author = from.author,
            size = from.size,
            duration = from.duration,
            postingAuthorId = from.postingAuthorId,
            hasVideo = from.hasVideo,
            captions = from.captions,
            cuePoints = from.cuePoints,
            tags = from.tags as List<Any>?,
            category = from.category,
            thumbnailUrl = from.thumbnailUrl,
            isLivestream = from.isLivestream,
            title = from.title,
            isAdult = from.isAdult,
            isHidden = from.isHidden,
            trackId = from.trackId,
            isExternal = from.isExternal,
            pepper = from.pepper,
            ageRestriction = from.ageRestriction,
            tv = from.tv,
            titleForPlayer = from.titleForPlayer,
            season = from.season,
            episode = from.episode,
            description = from.description
        )
    }

}
