/*
 * Links the player to an Android MediaSessionCompat. It keeps the session's playback state matched
 * to player events and turns the session's play and pause commands into player or advert actions.
 * Event 4 sets up the session: actions, first state, callback and active flag. Events 11 and 12
 * push playing or paused, and 10004 deactivates and releases the session.
 */
package tech.galvatix.player.components.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * The advert flags are public vars so the owner can update them later; the callback and event 4
 * read their current values each time.
 */
internal class MediaSessionComponent(

    var isAdvertPlay: Boolean,
    var isAdvertShowed: Boolean,
    private val mediaSession: MediaSessionCompat,
    private val componentEventManager: ComponentEventManager
) : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    override val componentEvents: IntArray = intArrayOf(10004)

    override val playerEvents: IntArray =
        intArrayOf(
            4,
            11,
            12
        )

    /**
     * When no advert is shown, this must be assigned before event 4 or a session play or pause
     * command arrives; reading a lateinit property earlier throws.
     */
    override lateinit var playerController: PlayerController

    private val sessionCallback: MediaSessionCompat.Callback by lazy {
        object : MediaSessionCompat.Callback() {

            /**
             * While an advert is shown, requests go to componentEventManager as event 10045
             * instead of the player.
             */
            override fun onPlay() {
                when (isAdvertShowed) {
                    false -> playerController.play()
                    true -> {
                        // While an advert is shown, forward the play request to the advert
                        componentEventManager.notify(
                            10045,
                            EventBundle().apply {
                                // Key 31 carries the requested advert state: true asks it to play,
                                // and false (in onPause) asks it to pause.
                                put(31, true)
                            })
                    }
                }
            }

            override fun onPause() {
                when (isAdvertShowed) {
                    false -> playerController.pause()
                    true -> {
                        // While an advert is shown, forward the pause request to the advert
                        componentEventManager.notify(
                            10045,
                            EventBundle().apply {
                                put(31, false)
                            })
                    }
                }
            }
        }
    }

    /**
     * One builder is shared by all state updates, so actions set in event 4 stay on every later
     * state built by changeMediaState.
     */
    private val stateBuilder: PlaybackStateCompat.Builder by lazy {
        PlaybackStateCompat.Builder()
    }

    /**
     * Change media session state.
     * @param isPlay Is new state play or pause
     */
    fun changeMediaState(isPlay: Boolean) {
        // For example, true becomes code 11 and then STATE_PLAYING, and false becomes 12 and then
        // STATE_PAUSED.
        changeMediaState(if (isPlay) 11 else 12)
    }

    /**
     * Returns the shared state builder set to the given playback state.
     *
     * @param state Playback state
     */
    fun getStateBuilder(@PlaybackStateCompat.State state: Int): PlaybackStateCompat.Builder =
        stateBuilder
            .setState(state, 0L, 1f)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            11,
            12 -> changeMediaState(event)
            4 -> {
                with(mediaSession) {
                    setMediaButtonReceiver(null)
                    val state =
                        if ((isAdvertShowed.not() && playerController.isPlaying) || (isAdvertShowed && isAdvertPlay)) {
                            PlaybackStateCompat.STATE_PLAYING
                        } else {
                            PlaybackStateCompat.STATE_PAUSED
                        }
                    stateBuilder.setActions(
                        PlaybackStateCompat.ACTION_PLAY or
                                PlaybackStateCompat.ACTION_PAUSE or
                                PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                    getStateBuilder(state).build()?.let {
                        setPlaybackState(it)
                    }
                    // The callback is attached after the first state is set, and the session is
                    // marked active last.
                    setCallback(sessionCallback)
                    isActive = true

                }
            }
            10004 -> {
                with(mediaSession) {
                    isActive = false
                    release()
                }
            }
        }

    }

    /**
     * Change media session state.
     * @param playerEventCode Player state change code (play or pause)
     */
    fun changeMediaState(playerEventCode: Int) {
        // Any code other than 11, including 12, gives STATE_PAUSED.
        val state =
            if (playerEventCode == 11) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        mediaSession.setPlaybackState(
            getStateBuilder(state).build()
        )

    }

    companion object {
        const val LOG_TAG: String = "UmaMediaSession"
    }

}
