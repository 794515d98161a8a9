/*
 * Translates player-side state into the enum values that analytics reports: screen mode from the
 * picture-in-picture and fullscreen flags, track type from the fallback flag, and content type
 * from the video type.
 */
package one.premier.features.player.rutubeanalytics.mapper

import one.premier.feature.renritec.analytics.api.entity.RedashContentType
import one.premier.feature.renritec.analytics.api.entity.RedashVideoTrackType
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsScreenMode
import one.premier.features.player.provider.info.data.PlayerDomainInfo
import one.premier.features.player.provider.info.data.VideoTrack
import one.premier.features.player.provider.info.data.VideoType

internal fun PlayerDomainInfo.toAnalyticsScreenMode(): RenritecAnalyticsScreenMode {
    // Picture-in-picture is checked first, so a player flagged as both in PIP and fullscreen
    // reports PictureInPicture.
    return when {
        isInPip -> RenritecAnalyticsScreenMode.PictureInPicture
        isInFullscreen -> RenritecAnalyticsScreenMode.FullscreenMode
        else -> RenritecAnalyticsScreenMode.DefaultMode
    }
}

internal fun VideoTrack.toAnalyticsVideoTrackType(): RedashVideoTrackType {
    return if (isFallback) {
        RedashVideoTrackType.FALLBACK
    } else {
        RedashVideoTrackType.MAIN
    }
}

internal fun VideoType.toAnalyticsVideoType(): RedashContentType {
    // This when is an expression without else, so adding a VideoType constant stops compilation
    // until it is mapped here.
    return when (this) {
        VideoType.VIDEO -> RedashContentType.VIDEO
        VideoType.TRAILER -> RedashContentType.TRAILER
        VideoType.LIVE -> RedashContentType.LIVE
    }
}
