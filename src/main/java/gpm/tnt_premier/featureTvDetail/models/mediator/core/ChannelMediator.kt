/*
 * Declares the steps that load a channel's guide days, guide, channel info and playback, and that
 * switch the guide day and release resources. It also declares reads of the latest channel info,
 * playback result and restriction target, each of which may be null.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.core

import gpm.tnt_premier.featureTvDetail.models.ChannelInfo
import gpm.tnt_premier.featureTvDetail.models.ChannelPreparePlaybackResult
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget

internal interface ChannelMediator {
    fun prepare()

    fun prepareTvGuideDays()

    fun prepareTvGuide(allowCache: Boolean)

    fun changeTvGuideDay(day: Day)

    fun prepareChannelInfo(allowCache: Boolean)

    fun preparePlayback()

    fun release()

    fun getChannelInfo(): ChannelInfo?

    fun getChannelPreparePlaybackResult(): ChannelPreparePlaybackResult?

    fun getPlaybackRestrictionTarget(): PlaybackRestrictionTarget?
}
