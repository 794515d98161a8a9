/*
 * Player listener that marks the post-roll ad group skipped when content ends with no ad group
 * playing in the state machine, publishing it through the FSM.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm

import androidx.media3.common.Player
import valvovia.PostrollWorkaroundsHolder
import ru.renritec.adsdk.sdk.internal.common.util.POST_ROLL_AD_GROUP_INDEX
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState

internal class PostrollWorkaroundsListener(
    private val postrollWorkarounds: PostrollWorkaroundsHolder,
    private val fsm: AdEngineFSM,
) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        // Requires one event batch holding a discontinuity, an is-playing change and a
        // playback-state change, with content position equal to content duration.
        if (!postrollWorkarounds.workaroundApplied &&
            events.contains(Player.EVENT_POSITION_DISCONTINUITY) &&
            events.contains(Player.EVENT_IS_PLAYING_CHANGED) &&
            events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) &&
            player.contentPosition == player.contentDuration
        ) {
            if (fsm.state !is FsmState.PlayingAdGroupState) {
                @Suppress("CheckResult")
                fsm.adPlaybackState.withSkippedAdGroup(
                    POST_ROLL_AD_GROUP_INDEX.value
                ).also(fsm::updatePlaybackState)
            }
        }

        // Mirrors isPlayingAd of every batch, so the skip is blocked only right after a batch seen
        // during an ad.
        postrollWorkarounds.workaroundApplied = player.isPlayingAd
    }
}
