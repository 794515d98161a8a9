package one.premier.features.player.statanalytics.handheld.providers

import android.content.Context
import android.media.AudioManager

/**
 * Reads the media stream volume and its maximum from the system AudioManager on every access.
 */
internal class VolumeInfoProviderImpl(context: Context) : VolumeInfoProvider {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override val currentVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override val maxVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
}
