package gpm.tnt_premier.featureTvDetail.models.mediator

import gpm.tnt_premier.featureTvDetail.models.ChannelInfo
import gpm.tnt_premier.featureTvDetail.models.ChannelPreparePlaybackResult
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.TvGuideDays
import gpm.tnt_premier.featureTvDetail.models.TvGuideInfo

/**
 * Обратные коллы
 */
class TvDetailMediatorClient(
    /* TV Guide Days */
    val onTvGuideDaysReady: (TvGuideDays) -> Unit,

    /* TV Guide */
    val onTvGuideProgress: () -> Unit,
    val onTvGuideError: (Throwable) -> Unit,
    val onTvGuideReady: (dayNumber: Int, TvGuideInfo) -> Unit,

    /* Channel Info */
    val onChannelInfoProgress: () -> Unit,
    val onChannelInfoReady: (ChannelInfo) -> Unit,
    val onChannelInfoError: (Throwable) -> Unit,

    /* Playback is Available */
    val onPlaybackAvailable: () -> Unit,
    val onPlaybackRestricted: (PlaybackRestrictionTarget) -> Unit,

    /* Prepare Playback */
    val onChannelPlaybackProgress: () -> Unit,
    val onChannelPlaybackReady: (ChannelPreparePlaybackResult) -> Unit,
    val onChannelPlaybackError: (Throwable) -> Unit
)
