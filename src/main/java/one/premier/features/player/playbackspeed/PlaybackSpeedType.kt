/*
 * Enumerates the selectable playback rates as a parcelable enum, each entry holding its
 * multiplier; SPEED_DEFAULT is 1.0.
 */
package one.premier.features.player.playbackspeed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PlaybackSpeedType(val playbackSpeed: Float) : Parcelable {
    SPEED_0_25(0.25f),
    SPEED_0_5(0.5f),
    SPEED_0_75(0.75f),
    SPEED_DEFAULT(1.0f),
    SPEED_1_25(1.25f),
    SPEED_1_5(1.5f),
    SPEED_1_75(1.75f),
    SPEED_2(2f)
    ;
}
