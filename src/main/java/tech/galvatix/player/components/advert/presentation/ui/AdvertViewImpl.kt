/*
 * Presents an advert over an ExoPlayer and forwards every user action on it to an optional
 * AdvertViewPresenter, which calls back into this view through the AdvertView methods to change
 * skip text, the play button, mute icons and the duration label. Player events reach onEvent as
 * numeric codes with an EventBundle; they show or hide the view, pass fetched adverts and play
 * status to the presenter, and drive pause, resume and release. Two flags, isFullscreen and
 * isInPip, are shared state: the first picks the skip-time text format, and the second keeps pause
 * calls from reaching the presenter and hides the controls.
 */
package tech.galvatix.player.components.advert.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ExoPlayer
import java.text.DateFormat
import java.util.Date
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.TimeFormat
import tech.galvatix.player.common.utils.extension.lazy.uLazy
import tech.galvatix.player.common.utils.hideWithAlpha
import tech.galvatix.player.common.utils.hideWithCheck
import tech.galvatix.player.common.utils.showWithAlpha
import tech.galvatix.player.common.utils.showWithCheck
import tech.galvatix.player.components.advert.presentation.MobileAdvertComponent
import tech.galvatix.player.components.advert.presentation.model.UiAdvert
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter
import tech.galvatix.player.components.advert.presentation.ui.gesture.AdvertGestureListener
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.pub.statistic.EventBundle

class AdvertViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val brightnessControl: Int = 0,
    private val volumeControl: Int = 7,
    private val presenter: AdvertViewPresenter? = null,
    var advertiserTransitionCallback: ((url: String) -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr), MobileAdvertComponent, AdvertView {
    private val binding = UmaAdvertViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The helper is only created on the first setFullscreen call.
     */
    private val resizeHelper: AdvertViewResizeHelper by uLazy { AdvertViewResizeHelper(binding) }
    /**
     * Cached after the first duration, so the format chosen for that first length is reused for
     * every later duration.
     */
    private var dateFormat: DateFormat? = null

    /**
     * Each code listed here has a branch in onEvent.
     */
    override val componentEvents = intArrayOf(
        10003,
        10001,
        10004,
        10041,
        10042,
        10043,
        10013,
        10014,
        10015,
        10045
    )

    /**
     * Read by showSkipTime to pick the shorter or longer skip string.
     */
    private var isFullscreen = false
    /**
     * Set and cleared only in onEvent; while true, the controls layout is hidden and pause events
     * are ignored.
     */
    private var isInPip = false

    private val gestureListener = object : AdvertGestureListener {

        override fun onSingleTap() {
            presenter?.onPlayerPressed()
        }

        override fun onVerticalScroll(distanceY: Float, xPos: Float?) {
            // Without a horizontal position neither gesture view is updated.
            xPos ?: return

            // Nothing happens until the presenter has a player; a control value of 0 skips that
            // view and counts as false.
            presenter?.player?.let { player ->
                val isVolumeHidden = if (volumeControl != 0) {
                    binding.umaAdvertVolumeView.onVerticalScroll(player, distanceY, xPos)
                } else {
                    false
                }
                val isBrightnessHidden = if (brightnessControl != 0) {
                    binding.umaAdvertBrightnessView.onVerticalScroll(distanceY, xPos)
                } else {
                    false
                }
                // The volume result is checked first, so when both calls return true, only the
                // brightness view is hidden.
                if (isVolumeHidden) {
                    binding.umaAdvertBrightnessView.hide()
                } else if (isBrightnessHidden) {
                    binding.umaAdvertVolumeView.hide()
                }
            }
        }
    }

    /**
     * The binding is inflated before this block runs, so the listeners can be attached here; the
     * view starts GONE until an event shows it.
     */
    init {
        presenter?.setView(this)
        setBackgroundColor(Color.BLACK)
        visibility = View.GONE
        isClickable = true
        binding.umaAdvertGestureView.setListener(gestureListener)
        binding.umaFullscreenImage.setOnClickListener { presenter?.onFullscreenPressed() }
        binding.umaThroughLayout.setOnClickListener { presenter?.onThroughPressed() }
        binding.umaMuteImage.setOnClickListener { presenter?.onMutePressed() }
        binding.umaPlayerView.setFirstFrameListener { presenter?.onFirstFrameRendered() }
        binding.umaAdvertVolumeView.setVolumeControl(volumeControl)
        binding.umaAdvertBrightnessView.setBrightnessControl(brightnessControl)
    }

    /**
     * A new match-parent params object is built on each read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

    override fun setPlayer(player: ExoPlayer) {
        binding.umaPlayerView.setExoPlayer(player)
    }

    /**
     * The same flag goes to the gesture, volume and brightness views so they all behave the same
     * way, and then the layout is resized for the new mode.
     */
    override fun setFullscreen(enabled: Boolean) {
        isFullscreen = enabled
        with(binding) {
            umaAdvertGestureView.setFullscreen(enabled)
            umaAdvertVolumeView.setFullscreen(enabled)
            umaAdvertBrightnessView.setFullscreen(enabled)
        }
        if (enabled) {
            resizeHelper.updateForFullscreen()
        } else {
            resizeHelper.updateForUsualScreen()
        }
    }

    override fun showSkipTime(time: Long) {
        with(binding.umaSkipTimeText) {
            showWithCheck()
            val id = if (isFullscreen) {
                R.string.uma_skip_ad_with_time_sec
            } else {
                R.string.uma_skip_ad_with_time
            }
            // The time is in milliseconds and integer division drops the remainder, so 4500 shows
            // as 4.
            text = resources.getString(id, time / 1000L)
        }
    }

    override fun showSkipAd() {
        with(binding.umaSkipAdLayout) {
            showWithCheck()
            // The listener is set again on each call, replacing the previous one.
            setOnClickListener { presenter?.onSkipAdPressed() }
        }
    }

    override fun showThrough(throughText: String) {
        binding.umaThroughText.text = throughText
        binding.umaThroughLayout.visibility = View.VISIBLE
    }

    /**
     * For example, if the first duration is short, a short format stays in use even if a later
     * duration is longer.
     */
    override fun updateDuration(duration: Long) {
        if (dateFormat == null) {
            dateFormat = TimeFormat.forLength(duration)
        }
        dateFormat?.format(Date(duration))?.let { dateStr ->
            binding.umaAdText.text = resources.getString(R.string.uma_ad_with_time, dateStr)
        }
    }

    override fun hideSkipTime() {
        binding.umaSkipTimeText.hideWithCheck()
    }

    /**
     * The skip layout is hidden separately as well as the root view.
     */
    override fun hide() {
        binding.root.hideWithCheck()
        binding.umaSkipAdLayout.hideWithCheck()
    }

    override fun changePlayButtonVisibility() {
        // Alpha is a float, so toInt() gives 1 only at full opacity; 0.99 truncates to 0 and the
        // button is shown instead of hidden.
        if (binding.umaCenterPlayImage.alpha.toInt() == 1) {
            binding.umaCenterPlayImage.hideWithAlpha()
        } else {
            binding.umaCenterPlayImage.showWithAlpha()
        }
    }

    override fun showPlayButton() {
        // Like the toggle above, any alpha below 1.0 counts as not shown.
        if (binding.umaCenterPlayImage.alpha.toInt() != 1) {
            binding.umaCenterPlayImage.showWithAlpha()
        }
    }

    override fun hidePlayButton() {
        binding.umaCenterPlayImage.hideWithAlpha()
    }

    override fun initPlayButton() {
        binding.umaCenterPlayImage.apply {
            showWithCheck()
            setOnClickListener { presenter?.onPlayPressed() }
        }
    }

    override fun updatePlayButton(playWhenReady: Boolean) {
        val imageId = if (playWhenReady) {
            R.drawable.uma_ic_pause
        } else {
            R.drawable.uma_ic_play
        }
        binding.umaPlayImage.setImageResource(imageId)

        // Only the play icon gets the left margin from resources; the pause icon is centred with
        // none.
        val margin = if (imageId == R.drawable.uma_ic_play) {
            context?.resources?.getDimensionPixelSize(R.dimen.uma_play_image_margin) ?: 0
        } else {
            0
        }

        // The layout params are replaced outright, keeping the image's current layout width and
        // height and centring it.
        FrameLayout.LayoutParams(
            binding.umaPlayImage.layoutParams.width,
            binding.umaPlayImage.layoutParams.height
        ).apply {
            gravity = Gravity.CENTER
            setMargins(margin, 0, 0, 0)
            binding.umaPlayImage.layoutParams = this
        }
    }

    override fun mute() {
        val icon = ContextCompat.getDrawable(context, R.drawable.uma_ic_advert_mute)
        binding.umaMuteImage.setImageDrawable(icon)
    }

    override fun unmute() {
        val icon = ContextCompat.getDrawable(context, R.drawable.uma_ic_volume_up)
        binding.umaMuteImage.setImageDrawable(icon)
    }

    override fun showPassThrough() {
    }

    // Event codes and bundle keys are the player's numeric identifiers
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10043 -> {
                (data?.get(27) as? UiAdvert)?.let { advert ->
                    presenter?.onAdvertFetched(advert)
                }
            }
            10045 -> {
                (data?.get(31) as? Boolean)?.let { playing ->
                    presenter?.changePlayStatus(playing)
                }
            }
            10004 -> presenter?.release()
            10041 -> binding.root.showWithCheck()
            10042 -> binding.root.hideWithCheck()
            // While the picture-in-picture flag is set, the presenter is not told to pause.
            10003 -> if (!isInPip) presenter?.onPause()
            // When leaving picture-in-picture, the flag and controls are restored before the
            // presenter resumes.
            10001 -> {
                if (isInPip) {
                    isInPip = false
                    binding.umaControlsLayout.isVisible = true
                }
                presenter?.onResume()
            }
            // Entering picture-in-picture hides the controls and keeps pause events from reaching
            // the presenter.
            10013 -> {
                isInPip = true
                binding.umaControlsLayout.isVisible = false
            }
            // Both codes clear the flag and restore the controls, but unlike 10001 they do not
            // resume the presenter.
            10014, 10015 -> {
                isInPip = false
                binding.umaControlsLayout.isVisible = true
            }
        }
    }
}
