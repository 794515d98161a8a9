/*
 * Hosts the advert player UI: the VAST view driven by an ExoPlayer, the VPAID view, and the skip,
 * timer, disable-advert, mute, domain and through-link controls. Numeric player and component
 * events arrive through onEvent and update local flags, while taps and gestures go to the optional
 * presenter, which calls back through the AdvertView methods. Most controls exist three times, for
 * fullscreen portrait, fullscreen landscape and the usual screen, and each method picks the copy
 * from ScreenStateResolver.screenState. The flags controlsHidden, disableButtonAllowed,
 * isVpaidPlayer and the two mute flags are shared across methods, so setDisableAdvertButton must
 * refresh disableButtonAllowed before the skip layouts read it for their margins.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.JvmOverloads
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.core.presentation.lifecycleOwner
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.utils.hideWithAlpha
import tech.galvatix.player.internal.core.utils.hideWithCheck
import tech.galvatix.player.internal.core.utils.invisibleWithCheck
import tech.galvatix.player.internal.core.utils.showWithAlpha
import tech.galvatix.player.internal.core.utils.showWithCheck
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertComponent
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vpaid
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.internal.feature.gestures.AdvertGestureListener
import tech.galvatix.player.internal.feature.skinning.Tintable
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Every user action goes through the nullable presenter, so without one the view still renders but
 * taps do nothing. A brightnessControl or volumeControl of 0 turns that scroll gesture off; any
 * other value is passed unchanged to the matching child view. The through callback is not called
 * here; it is handed to the presenter on each through-layout tap.
 */
@UnstableApi
internal class AdvertViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    brightnessControl: Int = 0,
    volumeControl: Int = 7,
    private val presenter: AdvertViewPresenter? = null,
    private var advertiserTransitionCallback: ((String) -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr),
    MobileAdvertComponent,
    PlayerEventListener,
    AdvertView,
    Tintable {

    /**
     * Stays null until switchToVastPlayer or switchToVpaidPlayer runs. The `!= true` checks treat
     * null like false, but playPauseAd acts only on an explicit true.
     */
    override var isVpaidPlayer: Boolean? = null

    /**
     * Set from the first duration given to updateDuration and cached; nothing in this class clears
     * it, so later durations reuse that first format.
     */
    private var dateFormat: DateFormat? = null

    /**
     * The 30, 31 and 29 codes here are the ones onEvent routes to setFullscreen; 14 and 15 set
     * externallyMuted, and 4 carries the skin colour.
     */
    @SuppressLint("WrongConstant")
    override val playerEvents: IntArray =
        intArrayOf(30, 31, 29, 14, 15, 4)

    /**
     * Codes listed here but without a branch in onEvent, such as 10010, fall into the empty else.
     */
    @SuppressLint("WrongConstant")
    override val componentEvents: IntArray =
        intArrayOf(
            10003,
            10001,
            10004,
            10041,
            10042,
            10059,
            10043,
            100131,
            10014,
            10015,
            10044,
            10007,
            10045,
            10010,
            10077
        )

    /**
     * Inflating with this view as parent attaches the layout at construction, so every binding
     * child exists before init runs.
     */
    private val binding = UmaAdvertViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The resize helper is built on first use and reused, with the same binding, for every later
     * resize call.
     */
    private val resizeHelper = uLazy { AdvertViewResizeHelper(binding) }

    private fun getResizeHelper() = resizeHelper.value

    /**
     * Caches the last fullscreen result from setFullscreen; the fullscreen button requests the
     * opposite of this value.
     */
    private var fullscreen = false
    /**
     * While true, setFullscreen re-runs showVideoAfterAdvert, so the continue text moves to the
     * container for the new screen state; showSkipTime clears it.
     */
    private var showingVideoAfterAdvert = true
    private var disableButtonAllowed = true
    /**
     * Chooses the continue text in showVideoAfterAdvert; component event 10059 turns it into
     * "midroll", and only init sets it back to "preroll".
     */
    private var adPosition = "preroll"
    /**
     * Once set, onEvent, showVideoAfterAdvert and switchToVastPlayer keep the controls and
     * disable-advert buttons hidden until an event clears it.
     */
    private var controlsHidden = false
    private var vpaid: Vpaid? = null
    /**
     * muted comes from event 10077 and is reset by 10044, while externallyMuted follows player
     * events 14 and 15. setPlayer and showVpaid mute when either one is true.
     */
    private var muted: Boolean = false
    private var externallyMuted: Boolean = false

    init {
        val gestureListener = object : AdvertGestureListener {
            override fun onSingleTap() {
                presenter?.onPlayerPressed()
            }

            // Scrolls are used only when an x position is given and the presenter has a player.
            // Both the volume and brightness results are computed before the choice below, so the
            // brightness view also sees a scroll that the volume view took.
            override fun onVerticalScroll(distanceY: Float, x: Float?) {
                if (x != null) {
                    // check if player is available
                    presenter?.player?.let { player ->
                        val volumeResponded =
                            volumeControl != 0 &&
                                ScreenStateResolver.isFL() &&
                                binding.umaAdvertVolumeView.onVerticalScroll(player, distanceY, x)
                        // Both controls respond only when ScreenStateResolver.isFL() holds and
                        // their control value is non-zero.
                        val brightnessResponded =
                            brightnessControl != 0 &&
                                ScreenStateResolver.isFL() &&
                                binding.umaAdvertBrightnessView.onVerticalScroll(distanceY, x)
                        // Volume wins when both responded: the brightness overlay is hidden. The
                        // volume overlay is hidden only when brightness alone responded.
                        when {
                            volumeResponded -> binding.umaAdvertBrightnessView.hide()
                            brightnessResponded -> binding.umaAdvertVolumeView.hide()
                        }
                    }
                }
            }
        }

        // Starts black, GONE and clickable, so taps on the advert area do not reach views below
        // it; event 10041 makes the root visible.
        setBackgroundColor(Color.BLACK)
        visibility = View.GONE
        isClickable = true

        adPosition = "preroll"

        binding.run {
            umaAdvertGestureView.setListener(gestureListener)

            // The requested state is the opposite of the cached fullscreen flag; the flag itself
            // changes only in setFullscreen.
            umaFullscreenImage.setOnClickListener {
                presenter?.onFullscreenPressed(!fullscreen)
            }

            umaThroughLayout.setOnClickListener {
                presenter?.onThroughPressed(advertiserTransitionCallback)
            }

            umaMuteImage.setOnClickListener {
                presenter?.onMutePressed()
            }

            vastPlayerView.setFirstFrameListener {
                presenter?.onRenderedFirstFrame()
            }

            // The constructor control values are passed straight to the overlay views, which
            // decide what non-zero values mean.
            binding.umaAdvertVolumeView.setVolumeControl(volumeControl)
            binding.umaAdvertBrightnessView.setBrightnessControl(brightnessControl)
        }
    }

    override var isShowTimerText: Boolean = false

    /**
     * Hides the whole controls layout together with all three disable-advert containers, whatever
     * the current screen state.
     */
    private fun hideDisableAdvertButtons() {
        binding.run {
            umaControlsLayout.visibility = View.GONE
            umaDisableAdvertContainerFullscreenPortrait.umaDisableAdvert.visibility = View.GONE
            umaDisableAdvertContainerFullscreen.umaDisableAdvert.visibility = View.GONE
            umaDisableAdvertContainer.umaDisableAdvert.visibility = View.GONE
        }
    }

    private fun hideSkipAdLayouts() {
        binding.run {
            umaSkipAdFullscreenPortrait.umaSkipAdLayout.visibility = View.GONE
            umaSkipAdFullscreen.umaSkipAdLayout.visibility = View.GONE
            umaSkipAdLayout.visibility = View.GONE
        }
    }

    /**
     * Compares the current configuration width in dp with 800, so a 720dp screen gives false and
     * an 800dp screen gives true. It is read fresh on every call, so it follows rotation.
     */
    private val isWideScreen: Boolean
        get() = resources.configuration.screenWidthDp >= 800

    /**
     * Position 30 is used for fullscreen portrait, 31 for fullscreen landscape, and any other
     * value, 29 in practice, for the usual screen. All three buttons are hidden first, so at most
     * one stays visible.
     */
    private fun updateDisableAdvertVisibility(position: Int) {
        binding.run {
            umaDisableAdvertContainerFullscreenPortrait.umaDisableAdvert.visibility = View.GONE
            umaDisableAdvertContainerFullscreen.umaDisableAdvert.visibility = View.GONE
            umaDisableAdvertContainer.umaDisableAdvert.visibility = View.GONE
            // The return leaves all three GONE while controls are hidden.
            if (controlsHidden) {
                return
            }
            when (position) {
                30 -> umaDisableAdvertContainerFullscreenPortrait.umaDisableAdvert.visibility = View.VISIBLE
                31 -> umaDisableAdvertContainerFullscreen.umaDisableAdvert.visibility = View.VISIBLE
                else -> umaDisableAdvertContainer.umaDisableAdvert.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides every skip-ad layout and every skip-time text, then shows only the skip layout for the
     * position (30, 31, otherwise usual). Margins change only when the disable-advert button is
     * not allowed.
     */
    private fun updateSkipAdLayout(position: Int) {
        hideSkipAdLayouts()
        binding.run {
            umaSkipTimeFullscreenPortrait.umaSkipTimeText.visibility = View.GONE
            umaSkipTimeFullscreen.umaSkipTimeText.visibility = View.GONE
            umaSkipTimeText.visibility = View.GONE

            val skipAdLayout = when (position) {
                30 -> umaSkipAdFullscreenPortrait.umaSkipAdLayout
                31 -> umaSkipAdFullscreen.umaSkipAdLayout
                else -> umaSkipAdLayout
            }
            skipAdLayout.visibility = View.VISIBLE

            // This returns before touching the params, so whatever margins were set before are
            // left in place.
            if (disableButtonAllowed) {
                return
            }

            // Assumes the skip layout's params are MarginLayoutParams; the cast throws otherwise.
            val params = skipAdLayout.layoutParams as ViewGroup.MarginLayoutParams

            if (isWideScreen) {
                when (position) {
                    30 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs_portrait)
                    }

                    31 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs)
                    }

                    else -> {
                        params.marginEnd =
                            getDimen(R.dimen.uma_skip_layout_margin_end_without_disable_advert_button)
                    }
                }
            } else {
                // On narrow screens, portrait and usual layouts move up through bottomMargin,
                // while fullscreen landscape still uses marginEnd, as on wide screens.
                when (position) {
                    30 -> {
                        params.bottomMargin = getDimen(R.dimen.uma_disable_advert_margin_bottom_fs_portrait)
                    }

                    31 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs)
                    }

                    else -> {
                        params.bottomMargin =
                            getDimen(R.dimen.uma_skip_layout_margin_bottom_without_disable_advert_button)
                    }
                }
            }
            skipAdLayout.layoutParams = params
            skipAdLayout.requestLayout()
        }
    }

    /**
     * Same flow as updateSkipAdLayout, but for the skip-time text, with timer-specific dimens for
     * the usual position. It hides only the time texts and leaves the skip-ad layouts as they are.
     */
    private fun updateSkipTimeLayout(position: Int) {
        binding.run {
            umaSkipTimeFullscreenPortrait.umaSkipTimeText.visibility = View.GONE
            umaSkipTimeFullscreen.umaSkipTimeText.visibility = View.GONE
            umaSkipTimeText.visibility = View.GONE

            val skipTimeLayout = when (position) {
                30 -> umaSkipTimeFullscreenPortrait.umaSkipTimeText
                31 -> umaSkipTimeFullscreen.umaSkipTimeText
                else -> umaSkipTimeText
            }
            skipTimeLayout.visibility = View.VISIBLE

            // The text stays visible, but when the disable-advert button is allowed its margins
            // are not changed.
            if (disableButtonAllowed) {
                return
            }
            val params = skipTimeLayout.layoutParams as ViewGroup.MarginLayoutParams

            if (isWideScreen) {
                when (position) {
                    30 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs_portrait)
                    }

                    31 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs)
                    }

                    else -> {
                        params.marginEnd =
                            getDimen(R.dimen.uma_skip_timer_margin_end_without_disable_advert_button)
                    }
                }
            } else {
                when (position) {
                    30 -> {
                        params.bottomMargin = getDimen(R.dimen.uma_disable_advert_margin_bottom_fs_portrait)
                    }

                    31 -> {
                        params.marginEnd = getDimen(R.dimen.uma_disable_advert_margin_end_fs)
                    }

                    else -> {
                        params.bottomMargin =
                            getDimen(R.dimen.uma_skip_timer_margin_bottom_without_disable_advert_button)
                    }
                }
            }

            skipTimeLayout.layoutParams = params
            skipTimeLayout.requestLayout()
        }
    }

    /**
     * vpaid is only ever assigned, never cleared, so once setVpaid has run this guard passes for
     * the rest of the view's life.
     */
    override fun cancelVpaidTimer() {
        if (vpaid != null) {
            binding.vpaidPlayerView.cancelTimer()
        }
    }

    override fun changePlayButtonVisibility() {
        binding.run {
            // The float alpha is truncated: 1.0 gives 1 and hides the button, while 0.6 gives 0
            // and shows it. Only a fully opaque button counts as shown.
            if (umaCenterPlayImage.alpha.toInt() == 1) {
                umaCenterPlayImage.hideWithAlpha()
            } else {
                umaCenterPlayImage.showWithAlpha()
            }
        }
    }

    override fun destroyVpaid() {
        if (vpaid != null) {
            binding.vpaidPlayerView.destroy()
        }
    }

    /**
     * Each read returns a new MATCH_PARENT by MATCH_PARENT params object.
     */
    override val frameLayoutParams get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    /**
     * Hides the root first, then resets the skip layout for the current screen state.
     * updateSkipAdLayout ends by marking that layout VISIBLE with recomputed margins inside the
     * hidden root. Finally the VAST view is reset.
     */
    override fun hide() {
        binding.run {
            root.hideWithCheck()

            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> {
                    umaSkipAdFullscreenPortrait.umaSkipAdLayout.hideWithCheck()
                    updateSkipAdLayout(30)
                }

                ScreenState.FULLSCREEN_LANDSCAPE -> {
                    umaSkipAdFullscreen.umaSkipAdLayout.hideWithCheck()
                    updateSkipAdLayout(31)
                }

                else -> {
                    umaSkipAdLayout.hideWithCheck()
                    updateSkipAdLayout(29)
                }
            }

            vastPlayerView.reset()
        }
    }

    /**
     * Clearing the text as well as hiding it means no old domain remains if the view is shown
     * again without updateDomain.
     */
    override fun hideDomain() {
        binding.run {
            umaAdDomain.visibility = View.GONE
            umaAdDomain.text = null
        }
    }

    override fun hidePassThrough() {
        binding.umaPassThroughText.hideWithCheck()
    }

    override fun hidePlayButton() {
        binding.umaCenterPlayImage.hideWithAlpha()
    }

    /**
     * Uses the invisible variant, so the skip layout keeps its space. The skip-time variant hides
     * instead.
     */
    override fun hideSkip() {
        binding.run {
            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaSkipAdFullscreenPortrait.umaSkipAdLayout.invisibleWithCheck()
                ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipAdFullscreen.umaSkipAdLayout.invisibleWithCheck()
                else -> umaSkipAdLayout.invisibleWithCheck()
            }
        }
    }

    /**
     * Only the copy for the current screen state is hidden; copies for the other states keep
     * whatever visibility they had.
     */
    override fun hideSkipTime() {
        binding.run {
            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaSkipTimeFullscreenPortrait.umaSkipTimeText.hideWithCheck()
                ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipTimeFullscreen.umaSkipTimeText.hideWithCheck()
                else -> umaSkipTimeText.hideWithCheck()
            }
        }
    }

    override fun hideThrough() {
        binding.umaThroughLayout.visibility = View.GONE
    }

    /**
     * Shows the centre button and sets a new click listener each call; a tap goes to the
     * presenter.
     */
    override fun initPlayButton() {
        binding.umaCenterPlayImage.run {
            showWithCheck()
            setOnClickListener {
                presenter?.onPlayButtonPressed()
            }
        }
    }

    /**
     * True when the lifecycle of this view's lifecycleOwner is STARTED or RESUMED.
     */
    override val isStateStartedAtLeast get() = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Only the icon changes; the player volume is changed by the presenter through
     * changeStateMute.
     */
    override fun mute() {
        binding.umaMuteImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uma_ic_advert_mute))
    }

    /**
     * Event 4 is handled before anything else: an Appearance under key 28 with a skin colour
     * re-tints the disable buttons. A missing bundle, a missing key or another type does nothing.
     */
    @SuppressLint("WrongConstant")
    override fun onEvent(event: Int, data: EventBundle?) {
        if (event == 4) {
            (data?.get(28) as? Appearance)?.skinColor?.toInt()?.let { tint(it) }
            return
        }
        binding.run {
            val umaPresenter = presenter

            when (event) {
                10003 -> {
                    // Pause ads
                    playPauseAd(true)
                    // VPAID content is paused only after setVpaid has run; playPauseAd above acts
                    // only when the VPAID player is active.
                    if (vpaid != null) {
                        // Pause VPAID Player
                        vpaidPlayerView.run {
                            onPause()
                            pauseTimers()
                        }
                    }

                    // The presenter is not told about the pause while controls are hidden.
                    if (!controlsHidden) {
                        umaPresenter?.onPause()
                    }
                }

                // Restores the controls hidden by event 100131, except on the VPAID player, where
                // the disable buttons stay hidden. The presenter is told to resume even when
                // controls were hidden.
                10001 -> {
                    if (controlsHidden) {
                        controlsHidden = false
                        if (isVpaidPlayer != true) {
                            binding.umaControlsLayout.visibility = View.VISIBLE

                            setDisableAdvertButton()
                        }
                    }
                    // Resume ads
                    playPauseAd(false)
                    if (vpaid != null) {
                        // Resume VPAID Player
                        vpaidPlayerView.run {
                            onResume()
                            resumeTimers()
                        }
                    }

                    umaPresenter?.onResume()
                }

                30,
                29,
                31 -> {
                    setFullscreen()
                }

                // The presenter receives this view before the root is shown, so calls it makes on
                // this view can reach the binding.
                10041 -> {
                    umaPresenter?.setView(this@AdvertViewImpl)

                    root.showWithCheck()

                    if (controlsHidden) {
                        hideDisableAdvertButtons()
                    }
                }

                10042 -> {
                    root.hideWithCheck()
                }

                // Only sets the flag and hides the buttons; events 10014, 10015 and 10001 bring
                // them back.
                100131 -> {
                    controlsHidden = true
                    hideDisableAdvertButtons()
                }

                10014,
                10015 -> {
                    controlsHidden = false
                    if (isVpaidPlayer != true) {
                        binding.umaControlsLayout.visibility = View.VISIBLE

                        setDisableAdvertButton()
                    }
                }

                // An advert pod arrives under key 31. The disable button is refreshed after the
                // presenter sees the pod, then the layout is resized for the current screen state.
                10043 -> {
                    if (controlsHidden) {
                        hideDisableAdvertButtons()
                    }
                    data?.get(31)?.let {
                        if (it is UiAdPod) umaPresenter?.onAdvertFetched(it)
                    }
                    setDisableAdvertButton()

                    when (ScreenStateResolver.screenState) {
                        ScreenState.FULLSCREEN_PORTRAIT -> {
                            getResizeHelper().updateForFullscreen()
                        }

                        ScreenState.FULLSCREEN_LANDSCAPE -> {
                            getResizeHelper().updateForFullscreenLandscape()
                        }

                        else -> {
                            getResizeHelper().updateForUsualScreen()
                        }
                    }
                }

                // Only stores the flag; it takes effect at the next setPlayer or showVpaid, not on
                // the current player.
                10077 -> {
                    (data?.get(47) as? Boolean)?.let {
                        muted = it
                    }
                }

                // Only an explicit false under key 11 pauses; a missing bundle, null or true is
                // ignored.
                10007 -> {
                    val pausedByTransientEvent = data?.get(11) as? Boolean
                    if (pausedByTransientEvent == false) {
                        umaPresenter?.onPause()
                    }
                }

                // After this, showVideoAfterAdvert shows the midroll continue text.
                10059 -> {
                    adPosition = "midroll"
                }

                // Hides the skip timer for the current state, releases the presenter without an
                // argument and clears the local mute flag. Event 10004 instead calls
                // release(true).
                10044 -> {
                    when (ScreenStateResolver.screenState) {
                        ScreenState.FULLSCREEN_PORTRAIT -> umaSkipTimeFullscreenPortrait.umaSkipTimeText.hideWithCheck()
                        ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipTimeFullscreen.umaSkipTimeText.hideWithCheck()
                        else -> umaSkipTimeText.hideWithCheck()
                    }
                    umaPresenter?.release()
                    muted = false
                }

                // A Boolean under key 35 is passed to the presenter as hasNext; anything else is
                // ignored.
                10045 -> {
                    (data?.get(35) as? Boolean)?.let { hasNext ->
                        umaPresenter?.changePlayStatus(hasNext)
                    }
                }

                14 -> {
                    externallyMuted = true
                }

                15 -> {
                    externallyMuted = false
                }

                10004 -> {
                    umaPresenter?.release(true)
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing unless the VPAID player is active; the VAST player is not paused here.
     */
    override fun playPauseAd(isPause: Boolean) {
        if (isVpaidPlayer == true) {
            binding.vpaidPlayerView.playPauseAd(isPause)
        }
    }

    /**
     * Only detaches the player from the view; it is not released here.
     */
    override fun resetPlayer() {
        binding.run {
            vastPlayerView.exoPlayer = null
        }
    }

    /**
     * Resets the VPAID view with keepData set to true, and only after a Vpaid has been set.
     */
    override fun resetVpaid() {
        if (vpaid != null) {
            binding.vpaidPlayerView.resetContent(keepData = true)
        }
    }

    /**
     * Refreshes disableButtonAllowed from the presenter's hidden elements before choosing the
     * container, so the skip margin helpers called afterwards read the current value.
     */
    override fun setDisableAdvertButton() {
        disableButtonAllowed =
            MutableElement.getDisplayAdvertDisableButton(presenter?.config?.hiddenElements)

        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> updateDisableAdvertVisibility(30)

            ScreenState.FULLSCREEN_LANDSCAPE -> updateDisableAdvertVisibility(31)

            else -> updateDisableAdvertVisibility(29)
        }

        binding.run {
            // updateDisableAdvertVisibility has already hidden the other two containers; this
            // picks the same one again to set its visibility and click listener.
            val button: View = when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaDisableAdvertContainerFullscreenPortrait.umaDisableAdvert
                ScreenState.FULLSCREEN_LANDSCAPE -> umaDisableAdvertContainerFullscreen.umaDisableAdvert
                else -> umaDisableAdvertContainer.umaDisableAdvert
            }

            // INVISIBLE rather than GONE keeps the button's space when it is not allowed. With
            // controls hidden, neither the visibility nor the listener is touched.
            if (!controlsHidden) {
                button.visibility = if (disableButtonAllowed) View.VISIBLE else View.INVISIBLE
                button.setOnClickListener { presenter?.onDisablePressed() }
            }
        }
    }

    /**
     * Recomputes fullscreen from ScreenStateResolver, pushes it to the gesture, volume and
     * brightness views, resizes for the exact screen state, then updates the VPAID view if a Vpaid
     * is set.
     */
    override fun setFullscreen() {
        fullscreen = ScreenStateResolver.isFullscreen()
        binding.run {
            umaAdvertGestureView.setFullscreen(fullscreen)
            umaAdvertVolumeView.setFullscreen(fullscreen)
            umaAdvertBrightnessView.setFullscreen(fullscreen)

            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> {
                    getResizeHelper().updateForFullscreen()
                }

                ScreenState.FULLSCREEN_LANDSCAPE -> {
                    getResizeHelper().updateForFullscreenLandscape()
                }

                else -> {
                    getResizeHelper().updateForUsualScreen()
                }
            }

            setVpaidFullscreen()
        }

        // Only while the after-advert message is active; otherwise the next showSkipTime or
        // showSkipAd call lays out the correct copy.
        if (showingVideoAfterAdvert) {
            showVideoAfterAdvert()
        }
    }

    /**
     * The player is read back from the view rather than used directly, so the presenter gets
     * whatever the view now holds. Either mute flag mutes the new player.
     */
    override fun setPlayer(player: ExoPlayer) {
        binding.run {
            vastPlayerView.exoPlayer = player

            val exoPlayer = vastPlayerView.exoPlayer
            // Example: externallyMuted true with muted false still mutes and shows the mute icon.
            if (externallyMuted || muted) {
                presenter?.changeStateMute(exoPlayer, muteState = true)
                mute()
            } else {
                presenter?.changeStateMute(exoPlayer, muteState = false)
                unmute()
            }
        }
    }

    /**
     * Only stores the value; showVpaid loads it, and the other VPAID methods use it as a guard.
     */
    override fun setVpaid(vpaid: Vpaid) {
        this.vpaid = vpaid
    }

    /**
     * Also refreshes the disable-advert button for the current screen state, but only when a Vpaid
     * is set.
     */
    override fun setVpaidFullscreen() {
        if (vpaid != null) {
            binding.vpaidPlayerView.setFullscreen()
            setDisableAdvertButton()
        }
    }

    override fun showDuration() {
        binding.umaAdText.visibility = View.VISIBLE
    }

    /**
     * Shows the formatted counter, for example current 2 and total 3, using the uma_pass_through
     * string.
     */
    override fun showPassThrough(current: Int, total: Int) {
        binding.umaPassThroughText.run {
            showWithCheck()
            text = resources.getString(R.string.uma_pass_through, current, total)
        }
    }

    /**
     * Uses the same truncated-alpha test as changePlayButtonVisibility, so a half-faded button is
     * faded back in.
     */
    override fun showPlayButton() {
        binding.run {
            if (umaCenterPlayImage.alpha.toInt() != 1) {
                umaCenterPlayImage.showWithAlpha()
            }
        }
    }

    /**
     * updateSkipAdLayout shows the layout for the current state and sets its margins; the layout
     * is then shown again with the check helper and gets a new skip listener.
     */
    override fun showSkipAd() {
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> {
                updateSkipAdLayout(30)
            }

            ScreenState.FULLSCREEN_LANDSCAPE -> {
                updateSkipAdLayout(31)
            }

            else -> updateSkipAdLayout(29)
        }

        binding.run {
            val umaSkipAdLayout = when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaSkipAdFullscreenPortrait.umaSkipAdLayout
                ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipAdFullscreen.umaSkipAdLayout
                else -> umaSkipAdLayout
            }

            umaSkipAdLayout.showWithCheck()
            umaSkipAdLayout.setOnClickListener {
                presenter?.onSkipPressed()
            }
        }
    }

    /**
     * time is in milliseconds and divided with Long division, so 5500 becomes 5 seconds.
     */
    override fun showSkipTime(time: Long) {
        // Stops setFullscreen from replacing this countdown with the continue text.
        showingVideoAfterAdvert = false

        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> updateSkipTimeLayout(30)
            ScreenState.FULLSCREEN_LANDSCAPE -> updateSkipTimeLayout(31)
            else -> updateSkipTimeLayout(29)
        }

        binding.run {
            // The portrait copy gets fixed fullscreen width and height, centred with no padding;
            // the usual copy gets a fixed height and no padding; the landscape copy is left as
            // laid out. These params are changed in place, not reassigned.
            val umaSkipTimeText = when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaSkipTimeFullscreenPortrait.umaSkipTimeText.apply {
                    layoutParams.width =
                        this@AdvertViewImpl.getDimen(R.dimen.uma_skip_timer_layout_wight_fs)
                    layoutParams.height =
                        this@AdvertViewImpl.getDimen(R.dimen.uma_skip_timer_layout_height_fs)
                    gravity = Gravity.CENTER
                    setPadding(0, 0, 0, 0)
                }

                ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipTimeFullscreen.umaSkipTimeText

                else -> umaSkipTimeText.apply {
                    layoutParams.height =
                        this@AdvertViewImpl.getDimen(R.dimen.uma_skip_timer_layout_height)
                    setPadding(0, 0, 0, 0)
                }
            }

            hideSkipAdLayouts()

            umaSkipTimeText.showWithCheck()

            // Fullscreen landscape and wide screens (800dp or more) use the
            // uma_skip_ad_with_time_sec string; other cases use uma_skip_ad_with_time.
            val string = if (umaSkipTimeText == umaSkipTimeFullscreen.umaSkipTimeText || isWideScreen)
                umaSkipTimeText.resources.getString(R.string.uma_skip_ad_with_time_sec, time / 1000)
            else
                umaSkipTimeText.resources.getString(R.string.uma_skip_ad_with_time, time / 1000)
            umaSkipTimeText.text = string
        }
    }

    /**
     * A null text hides the layout and leaves the previous text in place.
     */
    override fun showThrough(throughText: String?) {
        binding.run {
            if (throughText == null) {
                umaThroughLayout.visibility = View.GONE
                return
            }
            umaThroughText.text = throughText

            umaThroughLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The flag is set first, so later setFullscreen calls re-run this method.
     */
    override fun showVideoAfterAdvert() {
        showingVideoAfterAdvert = true

        // The disable-button flag is refreshed before updateSkipTimeLayout, which uses it to
        // choose the margins.
        setDisableAdvertButton()
        hideSkipAdLayouts()

        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> updateSkipTimeLayout(30)
            ScreenState.FULLSCREEN_LANDSCAPE -> updateSkipTimeLayout(31)
            else -> updateSkipTimeLayout(29)
        }

        binding.run {
            val umaSkipTimeText = when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> umaSkipTimeFullscreenPortrait.umaSkipTimeText
                ScreenState.FULLSCREEN_LANDSCAPE -> umaSkipTimeFullscreen.umaSkipTimeText
                else -> umaSkipTimeText
            }

            umaSkipTimeText.showWithCheck()

            // The text depends on adPosition, so it shows the preroll text until event 10059 has
            // arrived.
            umaSkipTimeText.text =
                umaSkipTimeText.resources.getString(
                    if (adPosition == "preroll") {
                        R.string.uma_view_continue_preroll
                    } else {
                        R.string.uma_view_continue_midroll
                    }
                )
        }
    }

    /**
     * Loads the VPAID only when the presenter exposes a callback and a Vpaid is set; otherwise
     * nothing happens. Either mute flag starts the VPAID muted.
     */
    override fun showVpaid() {
        presenter?.vpaidCallback?.let { callback ->
            vpaid?.let { currentVpaid ->
                binding.vpaidPlayerView.run {
                    setVpaid(currentVpaid.url, currentVpaid.params, callback)
                    setMuteState(muted = this@AdvertViewImpl.muted || externallyMuted)
                }
            }
        }
    }

    /**
     * Restores the controls unless event 100131 hid them, then swaps which player view is visible.
     */
    override fun switchToVastPlayer() {
        isVpaidPlayer = false
        if (controlsHidden) {
            hideDisableAdvertButtons()
        } else {
            binding.umaControlsLayout.visibility = View.VISIBLE
            setDisableAdvertButton()
        }

        binding.vpaidPlayerView.visibility = View.GONE
        binding.vastPlayerView.visibility = View.VISIBLE
    }

    /**
     * The disable buttons are always hidden on the VPAID player, whatever controlsHidden holds.
     */
    override fun switchToVpaidPlayer() {
        isVpaidPlayer = true
        hideDisableAdvertButtons()

        binding.vastPlayerView.visibility = View.GONE
        binding.vpaidPlayerView.visibility = View.VISIBLE
    }

    /**
     * Each call replaces all three backgrounds with new drawables in the same colour, each with
     * its own corner radius.
     */
    override fun tint(color: Int) {
        binding.run {
            umaDisableAdvertContainerFullscreenPortrait.umaDisableAdvert.background =
                PaintDrawable(color).apply {
                    setCornerRadius(getDimen(R.dimen.uma_disable_advert_radius_fs_portrait).toFloat())
                }
            umaDisableAdvertContainerFullscreen.umaDisableAdvert.background =
                PaintDrawable(color).apply {
                    setCornerRadius(getDimen(R.dimen.uma_disable_advert_radius_fs).toFloat())
                }
            umaDisableAdvertContainer.umaDisableAdvert.background =
                PaintDrawable(color).apply {
                    setCornerRadius(getDimen(R.dimen.uma_disable_advert_radius).toFloat())
                }
        }
    }

    override fun unmute() {
        binding.umaMuteImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uma_ic_volume_up))
    }

    /**
     * A null or blank domain hides the view, but the text is still set, so a blank value is
     * stored.
     */
    override fun updateDomain(adDomain: String?) {
        binding.run {
            umaAdDomain.visibility = if (adDomain.isNullOrBlank()) View.GONE else View.VISIBLE
            umaAdDomain.text = adDomain
        }
    }

    /**
     * The duration is formatted as a Date, which treats it as milliseconds since the epoch, using
     * the cached format.
     */
    override fun updateDuration(duration: Long) {
        if (dateFormat == null) {
            dateFormat = TimeFormat.forLength(duration)
        }

        // The return is a guard; dateFormat has just been set, if it was unset.
        val durationString = dateFormat?.format(Date(duration)) ?: return
        val text = if (isShowTimerText)
            resources.getString(R.string.uma_ad_with_time, durationString)
        else
            durationString
        binding.umaAdText.text = text
    }

    /**
     * Chooses the pause icon while playWhenReady is true and the play icon otherwise. Only the
     * play icon gets a left margin of uma_play_image_margin.
     */
    override fun updatePlayButton(playWhenReady: Boolean) {
        val playImage: Int = if (playWhenReady) {
            R.drawable.uma_ic_pause
        } else {
            R.drawable.uma_ic_play
        }

        val context = context
        val resources = context?.resources
        val correctingWidth =
            if (playImage == R.drawable.uma_ic_play && context != null && resources != null) {
                resources.getDimensionPixelSize(R.dimen.uma_play_image_margin)
            } else {
                0
            }

        binding.run {
            umaPlayImage.setImageResource(playImage)
            // The params are replaced only after the image has been measured. Before the first
            // layout, only the icon changes and the margin is not applied.
            if (umaPlayImage.width > 0 && umaPlayImage.height > 0) {
                val params = LayoutParams(umaPlayImage.width, umaPlayImage.height).apply {
                    gravity = Gravity.CENTER
                    setMargins(correctingWidth, 0, 0, 0)
                }
                umaPlayImage.layoutParams = params
            }
        }
    }

    companion object {

        /**
         * Deprecated at ERROR level, so any Kotlin reference to it is rejected at build time;
         * isWideScreen uses the literal 800.
         */
        @Deprecated("Constant has no usages in API", level = DeprecationLevel.ERROR)
        const val MIN_PERMISSIBLE_WIDTH = 800
    }
}
