/*
 * Arguments for a player settings screen: which selector to show, the current quality, text track
 * and speed, and the lists to pick from. fromState builds them from a loaded player state.
 * writeToParcel and Creator.createFromParcel handle the fields in one fixed order, so the two must
 * be changed together.
 */
package one.premier.features.player.settings.model

import android.os.Parcel
import android.os.Parcelable
import valvovia.content.ContentType
import valvovia.playerstate.PlayerState
import okhttp3.internal.toImmutableList
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType

data class PlayerSettingsArguments(
    val screen: PlayerSettingsScreen,
    val currentVideoQuality: VideoQuality,
    val currentTextTrack: TextTrackModel?,
    val currentPlaybackSpeed: PlaybackSpeedType,
    val videoQualities: List<VideoQuality>,
    val textTracks: List<TextTrackModel?>,
    val playbackSpeeds: List<PlaybackSpeedType>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The screen writes itself as its enum name and is read back through
        // PlayerSettingsScreen.CREATOR, not readParcelable.
        screen.writeToParcel(dest, flags)
        dest.writeParcelable(currentVideoQuality, flags)
        // currentTextTrack may be null and is read back as null, while the current quality and
        // speed are asserted non-null when read.
        dest.writeParcelable(currentTextTrack, flags)
        dest.writeParcelable(currentPlaybackSpeed, flags)
        // Each list is written as its size followed by its items
        writeInt(videoQualities.size)
        for (quality in videoQualities) {
            writeParcelable(quality, flags)
        }
        writeInt(textTracks.size)
        for (track in textTracks) {
            writeParcelable(track, flags)
        }
        writeInt(playbackSpeeds.size)
        for (item in playbackSpeeds) {
            writeParcelable(item, flags)
        }
    }

    class Creator : Parcelable.Creator<PlayerSettingsArguments> {

        override fun createFromParcel(parcel: Parcel): PlayerSettingsArguments = with(parcel) {
            // This class's loader is used to resolve the item classes read from the parcel.
            val cl = PlayerSettingsArguments::class.java.classLoader
            PlayerSettingsArguments(
                screen = PlayerSettingsScreen.CREATOR.createFromParcel(this),
                currentVideoQuality = readParcelable<VideoQuality>(cl)!!,
                currentTextTrack = readParcelable<TextTrackModel>(cl),
                currentPlaybackSpeed = readParcelable<PlaybackSpeedType>(cl)!!,
                videoQualities = MutableList(readInt()) { readParcelable<VideoQuality>(cl) as VideoQuality },
                textTracks = MutableList(readInt()) { readParcelable<TextTrackModel>(cl) },
                playbackSpeeds = MutableList(readInt()) { readParcelable<PlaybackSpeedType>(cl) as PlaybackSpeedType },
            )
        }

        override fun newArray(size: Int): Array<PlayerSettingsArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Every argument set built by fromState offers these five speeds in this order, whatever
         * the state holds.
         */
        private val availablePlaybackSpeeds = listOf(
            PlaybackSpeedType.SPEED_0_25,
            PlaybackSpeedType.SPEED_0_5,
            PlaybackSpeedType.SPEED_DEFAULT,
            PlaybackSpeedType.SPEED_1_5,
            PlaybackSpeedType.SPEED_2
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerSettingsArguments> = Creator()

        fun fromState(
            playerState: PlayerState.Loaded,
            screen: PlayerSettingsScreen
        ): PlayerSettingsArguments {
            return PlayerSettingsArguments(
                screen = screen,
                currentVideoQuality = playerState.settings().videoQuality(),
                currentTextTrack = playerState.settings().textTrack(),
                currentPlaybackSpeed = playerState.settings().playbackSpeed(),
                // Channels only offer automatic and lowest quality; other content hides the lowest one
                videoQualities = playerState.videoQualities()?.filter { quality ->
                    when (playerState.content().details().info().type()) {
                        ContentType.CHANNELS -> quality == VideoQuality.Auto || quality == VideoQuality.Lowest
                        else -> quality != VideoQuality.Lowest
                    }
                } ?: listOf(VideoQuality.Auto),
                // A leading null entry stands for "no text track"
                textTracks = arrayListOf<TextTrackModel?>(null).apply {
                    // With two tracks in the state the list has three entries, the null first.
                    // With none, it holds only the null.
                    addAll(playerState.textTracks().orEmpty())
                }.toImmutableList(),
                playbackSpeeds = availablePlaybackSpeeds
            )
        }
    }
}
