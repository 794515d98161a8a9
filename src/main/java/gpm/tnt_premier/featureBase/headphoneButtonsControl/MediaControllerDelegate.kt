/*
 * Connects an activity to a media session so that headphone and transport play/pause buttons reach
 * app listeners. The constructor builds the session, attaches its controller to the activity, and
 * registers the callback. The callback forwards play and pause to the listeners only while the
 * session is active. isPlay publishes the playing or paused state, and release must be called when
 * the activity is done.
 */
package gpm.tnt_premier.featureBase.headphoneButtonsControl

import android.app.Activity
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import java.lang.ref.WeakReference

class MediaControllerDelegate(
    activity: Activity,
) {

    private val weakActivity = WeakReference(activity)
    private val mediaSession = MediaSessionCompat(
        activity,
        MEDIA_SESSION_TAG
    )
    private val stateBuilder = PlaybackStateCompat.Builder()
        .setActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
        )

    // Must be initialized before the init block registers it on the session
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        // Ignored while the session is inactive, so button presses before setActive(true) or after
        // setActive(false) do nothing.
        override fun onPlay() {
            if (isActive) {
                onPlayActionListener?.invoke()
            }
        }

        override fun onPause() {
            if (isActive) {
                onPauseActionListener?.invoke()
            }
        }
    }

    /**
     * Every assignment publishes a new playback state, even when the value is unchanged. Position
     * is always 0 and speed is always 1. Only PLAY_PAUSE, PLAY and PAUSE are advertised.
     */
    var isPlay = false
        set(value) {
            if (value) {
                mediaSession.setPlaybackState(
                    stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1F)
                        .build()
                )
            } else {
                mediaSession.setPlaybackState(
                    stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1F)
                        .build()
                )
            }
            field = value
        }

    var onPlayActionListener: (() -> Unit)? = null
        set(value) {
            field = value
        }

    var onPauseActionListener: (() -> Unit)? = null
        set(value) {
            field = value
        }

    val isActive: Boolean get() = mediaSession.isActive

    init {
        // Links the session's controller to the activity so that media keys received by the
        // activity go to this session.
        MediaControllerCompat.setMediaController(activity, mediaSession.controller)
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )

        mediaSession.setCallback(mediaSessionCallback)
    }

    /**
     * Releases the session, after which this delegate should not be used again.
     */
    fun release() {
        mediaSession.release()
        weakActivity.clear()
    }

    /**
     * Gates both the session's activity and, through isActive, whether the callbacks forward to
     * the listeners.
     */
    fun setActive(value: Boolean) {
        mediaSession.isActive = value
    }

    companion object {
        const val MEDIA_SESSION_TAG = "premier media session"
    }
}
