/*
 * Wraps AudioManager audio focus for playback. A single AUDIOFOCUS_GAIN request carrying an
 * AudioFocusListener is built lazily on first use and shared by requestAudioFocus and
 * releaseAudioFocus, so abandoning targets the same request that was made. Each method returns the
 * AudioManager result code, or Unit after logging if the call throws.
 */
package one.premier.base.player.misc

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager

import valvovia.AudioFocusListener

import one.premier.logger.Logger

open class AudioFocusRequester(context: Context) {

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusChangeListener = AudioFocusListener()

    /**
     * The request is built only on the first request or release call, then reused, and is cast
     * back to AudioFocusRequest at each use.
     */
    private val focusRequest: Lazy<Any?> = lazy {
        val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        builder.setOnAudioFocusChangeListener(
            focusChangeListener
        )
        builder.build()
    }

    fun requestAudioFocus(): Any = try {
        audioManager.requestAudioFocus(focusRequest.value as AudioFocusRequest)
    } catch (e: Throwable) {
        Logger.error(TAG, e)
        Unit
    }

    fun releaseAudioFocus(): Any = try {
        audioManager.abandonAudioFocusRequest(focusRequest.value as AudioFocusRequest)
    } catch (e: Throwable) {
        Logger.error(TAG, e)
        Unit
    }

    private companion object {
        const val TAG = "AudioFocusRequester"
    }

}
