/*
 * Turns player settings into display text for the settings UI, either as a string resource id or
 * as a string resolved through a Context. PlayerSetting.getTitle picks the helper for each setting
 * kind: quality and speed go through their titleResId mappings, and text tracks go through
 * TextTrackModel.getTitle. Resource ids come from both this module's R and RenritecR, so an id
 * must be read with the matching Context resources.
 */
package one.premier.features.player.settings

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.handheld.R
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.settings.model.TextTracksState
import one.premier.base.player.renritec.R as RenritecR

/**
 * When subtitles are unavailable, the unavailable text is shown whatever currentTextTrack holds.
 */
internal fun TextTracksState.getTitle(context : Context): String {
    return if (this.areSubsAvailable) {
        this.currentTextTrack.getTitle(context)
    } else {
        context.getString(R.string.player_settings_subtitles_are_unavailable)
    }
}

@StringRes
@Stable
internal fun VideoQuality.titleResId(): Int {
    return when(this) {
        VideoQuality.Auto -> RenritecR.string.player_auto_quality
        VideoQuality.P144 -> RenritecR.string.player_144р
        VideoQuality.P240 -> RenritecR.string.player_240р
        VideoQuality.P360 -> RenritecR.string.player_360р
        VideoQuality.P480 -> RenritecR.string.player_480р
        VideoQuality.P720 -> RenritecR.string.player_720р
        VideoQuality.P1080 -> RenritecR.string.player_1080р
        VideoQuality.K2 -> RenritecR.string.player_2k_quality
        VideoQuality.K4 -> RenritecR.string.player_4k_quality
        // Lowest is the only quality whose title comes from this module's resources rather than
        // RenritecR.
        VideoQuality.Lowest -> R.string.player_lowest_quality_title
    }
}


/**
 * A null track means subtitles are off and shows the turn-off text, which is how
 * OnTextTrackSelected(null) is rendered.
 */
internal fun TextTrackModel?.getTitle(context : Context): String {
    return this?.let {
        // A blank label such as "  " falls back to language, and language is returned as is even
        // if it is blank.
        return@let it.label.takeIf { label -> label.isNotBlank() && label.isNotEmpty() } ?: it.language
    }?: context.getString(R.string.player_settings_turn_off_subtitles)
}


internal fun PlayerSetting.getTitle(context : Context): String {
    return when (this) {
        is PlayerSetting.Quality -> {
            context.getString(videoQuality.titleResId())
        }

        is PlayerSetting.TextTrack -> {
            textTrack.getTitle(context)
        }

        is PlayerSetting.PlaybackSpeed -> {
            // playbackSpeed is passed as the format argument, so the resource picked by titleResId
            // decides how many decimals appear.
            context.getString(playbackSpeedType.titleResId(), playbackSpeedType.playbackSpeed)
        }
    }
}

@StringRes
@Stable
internal fun PlaybackSpeedType.titleResId(): Int {
    return when (this) {
        PlaybackSpeedType.SPEED_DEFAULT -> RenritecR.string.player_settings_default_playback_speed
        // These three speeds use the one-decimal title; every other speed except the default uses
        // the two-decimal title.
        PlaybackSpeedType.SPEED_2,
        PlaybackSpeedType.SPEED_1_5,
        PlaybackSpeedType.SPEED_0_5 -> R.string.player_settings_playback_speed_1_decimal_title
        else -> R.string.player_settings_playback_speed_2_decimals_title
    }
}
