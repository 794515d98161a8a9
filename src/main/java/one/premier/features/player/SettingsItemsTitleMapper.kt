/*
 * Turns player settings state into text for the settings menu. Subtitle state is resolved straight
 * to a string through a Context, while playback speed and video quality become @StringRes IDs that
 * the caller resolves. getTitle hands off to getUiLabel only when subtitles are available.
 */
package one.premier.features.player

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.TextTracksState
import one.premier.features.player.playbackspeed.PlaybackSpeedType

/**
 * Only the availability flag decides the result; when subtitles are unavailable, the current track
 * is ignored entirely.
 */
internal fun TextTracksState.getTitle(context: Context): String =
    if (areSubsAvailable) {
        currentTextTrack.getUiLabel(context)
    } else {
        context.getString(R.string.player_settings_subtitles_are_unavailable)
    }

/**
 * Fallback order: a non-blank label, then the language (even a blank one), then the
 * turn-off-subtitles text when both are null, including when the track itself is null.
 */
internal fun TextTrackModel?.getUiLabel(context: Context): String =
    this?.label?.takeIf { it.isNotBlank() } ?: this?.language ?: context.getString(R.string.player_settings_turn_off_subtitles)

/**
 * SPEED_DEFAULT has its own title; 0.5, 1.5 and 2 share a one-decimal format; every other speed
 * falls to the two-decimal format.
 */
@StringRes
@Stable
internal fun PlaybackSpeedType.playbackSpeedTitleResId(): Int =
    when (this) {
        PlaybackSpeedType.SPEED_DEFAULT -> R.string.player_settings_default_playback_speed
        PlaybackSpeedType.SPEED_0_5 -> R.string.player_settings_playback_speed_1_decimal_title
        PlaybackSpeedType.SPEED_1_5 -> R.string.player_settings_playback_speed_1_decimal_title
        PlaybackSpeedType.SPEED_2 -> R.string.player_settings_playback_speed_1_decimal_title
        else -> R.string.player_settings_playback_speed_2_decimals_title
    }

/**
 * The when has no else branch, so adding a VideoQuality case without a mapping here stops
 * compilation.
 */
@StringRes
@Stable
internal fun VideoQuality.titleResId(): Int {
    return when (this) {
        VideoQuality.Auto -> R.string.player_auto_quality_title
        VideoQuality.Lowest -> R.string.player_lowest_quality_title
        VideoQuality.P144 -> R.string.player_144р_quality_title
        VideoQuality.P240 -> R.string.player_240р_quality_title
        VideoQuality.P360 -> R.string.player_360р_quality_title
        VideoQuality.P480 -> R.string.player_480р_quality_title
        VideoQuality.P720 -> R.string.player_720р_quality_title
        VideoQuality.P1080 -> R.string.player_1080р_quality_title
        VideoQuality.K2 -> R.string.player_2k_quality_title
        VideoQuality.K4 -> R.string.player_4k_quality_title
    }
}
