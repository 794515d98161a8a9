/*
 * Shows a header still image and swaps it for a muted embedded trailer player once two things have
 * happened: the image has been shown and the player has reported it is ready. HeaderPlayerHandler
 * sets up tap handling on the shadow overlay and the control buttons, and it hosts the player
 * fragment in the given fragment's childFragmentManager. PlaybackListener turns player event codes
 * into play, mute, ready and teardown actions. PlayerSemaphore counts the two conditions and
 * reveals the player when both have arrived. The expected call order is preparePlayer, then
 * updateHeader and loadVideo, and destroy when finished; playback controls show only while both
 * showPlayer and showControls are true.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.player.PlayerSuccessPlayEvent
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.PlayerEntity
import gpm.tnt_premier.objects.account.Profile

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import one.premier.base.player.uma.presentationlayer.MobileUmaConfigFactory
import one.premier.base.player.uma.utils.UmaPlayerErrorLogger
import one.premier.imageloader.ImageLoader

import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerFragment

/**
 * The views are looked up by id inside layout. The player fragment is attached through fragment's
 * childFragmentManager, and listener provides the image loader; when listener is null, no header
 * image is loaded.
 */
class HeaderPlayerHandler(
    val layout: ViewGroup,
    val fragment: Fragment,
    val listener: ContentDetailsFragment.IListener?
) : View.OnClickListener {

    companion object {
        const val TAG = "HeaderPlayerHandler"
        /**
         * The controls stay visible for 3000 ms after the last interaction, then
         * checkAndHideControls runs.
         */
        protected val HIDE_DELAY = TimeUnit.SECONDS.toMillis(3)
        /**
         * After a successful image load, the image stays on screen for 3000 ms before it counts as
         * shown.
         */
        protected val SHOW_IMAGE_DELAY = TimeUnit.SECONDS.toMillis(3)

        const val ANIMATION_DURATION = 300L

        const val SHADOW_ALPHA_MAX = 0.6f
        const val SHADOW_ALPHA_MIN = 0f

        /**
         * These handlers live in the companion object, so every instance shares them on the main
         * looper. Calling removeCallbacksAndMessages(null) cancels pending posts from all
         * instances.
         */
        protected val CONTROLS_HANDLER = Handler(Looper.getMainLooper())
        protected val PLAYER_TIMER_HANDLER = Handler(Looper.getMainLooper())
    }

    var onPlayerTouchEventChange: (MotionEvent) -> Unit = {}
    var onPlayerVisibilityChanged: (Boolean) -> Unit = {}

    /**
     * This is null before preparePlayer and after destroy, so every playerController() call does
     * nothing in those states.
     */
    protected var umaPlayer: MobileUmaPlayer? = null
    private var playerEntity: PlayerEntity? = null
    /**
     * playTrailer reads this flag to decide whether to start playback and send the analytics
     * event.
     */
    protected var isPlayWhenReady = false
    protected var fullscreenCallback: ((Long) -> Unit)? = null
    protected var showControls = false
    protected var showPlayer = false

    /**
     * Each view is resolved on first access; the init block and the methods it calls touch most of
     * them.
     */
    protected val image by lazy {
        layout.findViewById<ImageView>(R.id.image)
    }
    protected val logoWrapper by lazy {
        layout.findViewById<View>(R.id.logo_wrapper)
    }
    protected val playerHolder by lazy {
        layout.findViewById<ViewGroup>(R.id.player_holder)
    }
    protected val controlsShadow by lazy {
        layout.findViewById<View>(R.id.shadow)
    }
    protected val playbackControls by lazy {
        layout.findViewById<View>(R.id.playback_controls)
    }
    protected val extraControls by lazy {
        layout.findViewById<View>(R.id.extra_controls)
    }
    protected val player by lazy {
        layout.findViewById<View>(R.id.player)
    }
    protected val play by lazy {
        layout.findViewById<View>(R.id.control_play)
    }
    protected val pause by lazy {
        layout.findViewById<View>(R.id.control_pause)
    }
    protected val mute by lazy {
        layout.findViewById<View>(R.id.control_mute)
    }
    protected val unmute by lazy {
        layout.findViewById<View>(R.id.control_unmute)
    }
    protected val fullscreen by lazy {
        layout.findViewById<View>(R.id.control_fullscreen)
    }

    /**
     * This is declared before the init block, so it is already initialized when property
     * initializers and init run in declaration order.
     */
    protected val playerSemaphore = PlayerSemaphore()

    protected val configFactory by lazy {
        MobileUmaConfigFactory()
    }

    init {
        // A short press on the shadow toggles the controls. Any other gesture is forwarded through
        // onPlayerTouchEventChange.
        controlsShadow.setOnTouchListener(object : View.OnTouchListener {
            private var pressTime = 0L

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        onPlayerTouchEventChange(event)
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // It counts as a tap only if the up event comes sooner than
                        // ViewConfiguration.getTapTimeout() after the down. For example, with a
                        // 100 ms timeout, a down at 1000 and an up at 1050 give 50 < 100, so the
                        // controls toggle.
                        return when (System.currentTimeMillis() - pressTime < ViewConfiguration.getTapTimeout()) {
                            true -> {
                                applyControlState(!showControls)
                                // When the tap has just shown the controls, a hide timer is
                                // started.
                                if (showControls) scheduleHideControls()
                                true
                            }

                            // A long press is forwarded, hides the controls and is not consumed.
                            false -> {
                                onPlayerTouchEventChange(event)
                                applyControlState(false)
                                false
                            }
                        }
                    }

                    else -> {
                        onPlayerTouchEventChange(event)
                        return false
                    }
                }
            }
        })
        play.setOnClickListener(this)
        pause.setOnClickListener(this)
        mute.setOnClickListener(this)
        unmute.setOnClickListener(this)
        fullscreen.setOnClickListener(this)
        // The handler starts with the controls hidden and the still image showing instead of the
        // player.
        applyControlState(false)
        setPlayerVisibility(false)
    }

    protected fun applyControlState(value: Boolean) {
        showControls = value
        // Layout changes under playerHolder are animated over 300 ms.
        AutoTransition()
            .apply {
                duration = ANIMATION_DURATION
            }.let {
                TransitionManager.beginDelayedTransition(playerHolder, it)
            }
        controlsShadow.alpha = when (showControls) {
            true -> SHADOW_ALPHA_MAX
            false -> SHADOW_ALPHA_MIN
        }
        updateControlsVisibility()
    }

    /**
     * Controls are hidden only while the player is playing; when paused they stay visible.
     */
    protected fun checkAndHideControls() {
        playerController()?.let { controller ->
            if (controller.isPlaying) applyControlState(false)
        }
    }

    fun destroy() {
        // Marking the semaphore destroyed makes a pending playTrailer return early. updateHeader's
        // reset clears the flag again.
        playerSemaphore.destroy()
        playerController()?.release()
        umaPlayer?.let { player ->
            if (player is Fragment) {
                // commitAllowingStateLoss lets the removal go ahead even after the host's state
                // has been saved.
                fragment.childFragmentManager.beginTransaction().remove(player).commitAllowingStateLoss()
            }
        }
        umaPlayer = null
        setPlayerVisibility(false)
    }

    fun hold() {
        playerController()?.pause()
    }

    protected fun initializePlayer(config: UmaConfig): UmaPlayerFragment {
        val playerFragment = UmaPlayerFragment.newInstance(config, listOf(PlaybackListener()))
        // commitNow runs the transaction synchronously, so the fragment is attached to the player
        // container before it is returned.
        fragment.childFragmentManager.beginTransaction()
            .replace(player.id, playerFragment)
            .commitNow()
        return playerFragment
    }

    /**
     * The entity is stored for playTrailer's analytics. If no player exists yet, nothing is
     * loaded. Otherwise the content starts at position 0 and is muted.
     */
    fun loadVideo(playerEntity: PlayerEntity, andPlay: Boolean = false) {
        this.playerEntity = playerEntity
        isPlayWhenReady = andPlay
        playerController()?.let { controller ->
            controller.load(
                UmaInputContent(playerEntity.filmVideoId),
                0L
            )
            controller.setMuted(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.control_fullscreen -> {
                // Playback is paused first, then the callback gets the current position, or 0 when
                // there is no player.
                playerController()?.pause()
                fullscreenCallback?.invoke(
                    playerController()?.time ?: 0L
                )
            }
            R.id.control_mute -> playerController()?.setMuted(true)
            R.id.control_pause -> playerController()?.pause()
            R.id.control_play -> playerController()?.play()
            R.id.control_unmute -> playerController()?.setMuted(false)
            R.id.shadow -> applyControlState(!showControls)
        }
        // Any click while the controls are shown restarts the hide timer.
        if (showControls) {
            scheduleHideControls()
        }
    }

    protected fun playerController(): PlayerController? {
        return umaPlayer?.getPlayerController()
    }

    /**
     * This replaces any earlier player fragment in the container and keeps fullscreenAction for
     * the fullscreen button.
     */
    fun preparePlayer(profile: Profile?, fullscreenAction: ((Long) -> Unit)?) {
        fullscreenCallback = fullscreenAction
        umaPlayer = initializePlayer(
            configFactory.create(profile) {
                true
            }
        )
    }

    protected fun scheduleHideControls() {
        // Earlier pending hides are cancelled, so the 3000 ms count starts again from the latest
        // interaction.
        CONTROLS_HANDLER.removeCallbacksAndMessages(null)
        CONTROLS_HANDLER.postDelayed(this::checkAndHideControls, HIDE_DELAY)
    }

    /**
     * The button shown is the one for the opposite action. When muted, only unmute is visible.
     */
    protected fun setMuteState(isMuted: Boolean) {
        mute.isVisible = !isMuted
        unmute.isVisible = isMuted
    }

    protected fun setPlayState(isPlaying: Boolean) {
        play.isVisible = !isPlaying
        pause.isVisible = isPlaying
    }

    /**
     * The image and logo are hidden exactly while the player is shown. Listeners are told, then
     * the controls are re-evaluated.
     */
    fun setPlayerVisibility(value: Boolean) {
        showPlayer = value
        TransitionManager.beginDelayedTransition(playerHolder)
        image.isVisible = value.not()
        logoWrapper.isVisible = value.not()
        player.isVisible = value
        onPlayerVisibilityChanged.invoke(value)
        updateControlsVisibility()
    }

    protected fun updateControlsVisibility() {
        val visible = showPlayer && showControls
        playbackControls.isVisible = visible
        extraControls.isVisible = visible
    }

    fun updateHeader(item: Film) {
        // Resetting the counter to 2 before loading means each new film must again have both its
        // image shown and the player ready.
        playerSemaphore.reset()
        when {
            item.isActive == true -> loadHeaderImage(item, R.drawable.img_stub_header_player)
            item.isFake == true -> loadHeaderImage(item, R.drawable.soon)
            else -> image.setImageResource(R.drawable.img_stub_header_player)
        }
    }

    private fun loadHeaderImage(film: Film, @DrawableRes errorStubResId: Int) {
        if (film.picture?.isNotEmpty() == true) {
            // The picture loads with color placeholders, and the result goes to onImageReady as
            // success or failure.
            listener?.loader()?.loadImage(
                image,
                film.picture,
                R.color.color_bg,
                R.color.color_bg,
                ImageLoader.Transitions.CROSSFADE,
                playerSemaphore::onImageReady
            )
        } else {
            image.setImageResource(errorStubResId)
        }
    }

    /**
     * playerEvents lists the codes this listener receives, and onEvent maps each one to an action.
     */
    inner class PlaybackListener : PlayerEventListener {

        // Player event codes handled in onEvent
        override val playerEvents: IntArray = intArrayOf(13, 21, 14, 15, 12, 11, 10)

        override fun onEvent(event: Int, data: EventBundle?) {
            when (event) {
                10 -> playerSemaphore.onPlayerReady()
                11 -> setPlayState(true)
                12 -> setPlayState(false)
                13 -> destroy()
                14 -> setMuteState(isMuted = false)
                15 -> setMuteState(isMuted = true)
                // The error data is logged, playback is paused, and then the handler tears down
                // the player.
                21 -> {
                    UmaPlayerErrorLogger.handleException(data)
                    playerController()?.pause()
                    destroy()
                }
            }
        }
    }

    /**
     * The semaphore counts down from the value set in reset. The trailer starts on the hit that
     * brings the count to zero.
     */
    inner class PlayerSemaphore {

        protected val counter = AtomicInteger()
        protected val isDestroyed = AtomicBoolean(false)

        protected var startTime = 0L

        fun destroy() {
            isDestroyed.set(true)
        }

        protected fun hit() {
            // Traced from reset: the first hit goes 2→1 and does nothing, and the second goes 1→0
            // and calls playTrailer. Later hits go below zero and never match 0, so the trailer
            // starts again only after another reset.
            when (counter.decrementAndGet()) {
                0 -> {
                    playTrailer()
                }
            }
        }

        protected fun imageShown() {
            hit()
        }

        fun onImageReady(result: Boolean) {
            startTime = System.currentTimeMillis()
            // Pending imageShown posts are cancelled, so repeated load results for this path count
            // once per delay.
            PLAYER_TIMER_HANDLER.removeCallbacksAndMessages(null)
            when (result) {
                true -> PLAYER_TIMER_HANDLER.postDelayed(this::imageShown, SHOW_IMAGE_DELAY)
                // A failed load counts as shown straight away, so the trailer is not held back by
                // the 3000 ms delay.
                false -> imageShown()
            }
        }

        fun onPlayerReady() {
            hit()
        }

        protected fun playTrailer() {
            // After destroy this returns without showing the player, until reset is called.
            if (isDestroyed.get()) return
            setPlayerVisibility(true)
            // The player's own controls are hidden, because this handler draws its own controls
            // over it.
            umaPlayer?.setControlVisible(false)
            if (isPlayWhenReady) {
                playerController()?.play()
                val filmId = playerEntity?.filmId
                val videoId = playerEntity?.filmVideoId
                // The analytics event is sent only when both ids are present and playback was
                // requested.
                if (filmId != null && videoId != null) {
                    PlayerSuccessPlayEvent(
                        filmId,
                        videoId,
                        playerEntity?.filmType
                    ).send()
                }
            }
        }

        fun reset() {
            // player ready - 1, image shown - 1 = 2
            counter.set(2)
            isDestroyed.set(false)
        }
    }
}
