package one.premier.features.player.provider.info.system

import android.content.Context
import android.media.AudioManager

/**
 * Reads the media stream volume from the system AudioManager on every call.
 */
class VolumeInfoProviderImpl(context: Context) : VolumeInfoProvider {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun getCurrentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override fun getCurrentVolumePercent(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max > 0) getCurrentVolume() * 100 / max else 0
    }
}
