/*
 * Turns a PlayerSetting into the text shown for it and into the settings action sent when it is
 * chosen. Both functions switch exhaustively over the three sealed cases, so a new case must be
 * added to each of them.
 */
@file:JvmName("PlayerSettingItemKt")

package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import android.content.Context

import one.premier.features.player.getUiLabel
import one.premier.features.player.playbackSpeedTitleResId
import one.premier.features.player.titleResId
import one.premier.features.player.actions.PlayerSettingsAction

fun PlayerSetting.displayName(context: Context): String = when (this) {
    is PlayerSetting.PlaybackSpeed -> {
        // The title resource is chosen per speed type, then filled with the speed value as its
        // format argument.
        val textResId = playbackSpeedType.playbackSpeedTitleResId()
        context.getString(textResId, playbackSpeedType.playbackSpeed)
    }

    is PlayerSetting.TextTrack -> textTrack.getUiLabel(context = context)
    is PlayerSetting.Quality -> context.getString(videoQuality.titleResId())
}

/**
 * Each case becomes the matching selection action carrying the same value, so the item's payload
 * reaches the handler unchanged.
 */
fun PlayerSetting.toPlayerSettingsAction(): PlayerSettingsAction = when(this) {
    is PlayerSetting.PlaybackSpeed -> PlayerSettingsAction.OnPlaybackSpeedSelected(playbackSpeedType = playbackSpeedType)
    is PlayerSetting.Quality -> PlayerSettingsAction.OnVideoQualitySelected(videoQuality = videoQuality)
    is PlayerSetting.TextTrack -> PlayerSettingsAction.OnTextTrackSelected(textTrack = textTrack)
}
