package tech.galvatix.player.internal.feature.seeking

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaWidgetQuickSeekBinding
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Overlay with a left and a right tap zone. Each accepted tap seeks one STEP_SEC step, while icon
 * animations play one at a time and extra ones wait in a per-side queue.
 */
internal class QuickSeekPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val hasIndicator: Boolean = true
) : ConstraintLayout(context, attrs, defStyleAttr), SeekPanelView {

    var quickSeekCallback: QuickSeekListener? = null
    var componentEventManager: ComponentEventManager? = null

    /**
     * Index 0 gets the small drawable and index 1 the big one, so each side animates small then
     * big.
     */
    private val leftIconViews by lazy { arrayOf(binding.umaSeekLeftIcon2, binding.umaSeekLeftIcon1) }
    private val rightIconViews by lazy { arrayOf(binding.umaSeekRightIcon2, binding.umaSeekRightIcon1) }
    private val leftAnimationQueue by lazy { LimitedQueue<AnimatorSet>(1) }
    private val rightAnimationQueue by lazy { LimitedQueue<AnimatorSet>(1) }

    /**
     * Called on normal end and after cancel(). It moves the next queued set into play, or null
     * when the queue is empty. The size passed after poll is 0 only for the last set, which
     * schedules the label fade-out.
     */
    private val leftAnimationEndListener = object : AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            currentAnimatorSet = leftAnimationQueue.poll()
            startSeekAnimation(leftAnimationQueue.size, true)
            componentEventManager?.notify(10048)
            animationBehavior.stopAnimation()
        }
    }

    private val rightAnimationEndListener = object : AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            currentAnimatorSet = rightAnimationQueue.poll()
            startSeekAnimation(rightAnimationQueue.size, false)
            componentEventManager?.notify(10048)
            animationBehavior.stopAnimation()
        }
    }

    private val locationInWindow = IntArray(2)

    private var lastIsLeft: Boolean? = null
    private var currentAnimatorSet: AnimatorSet? = null
    private var leftViewX = 0F
    private var leftSeekSeconds = 0
    private var rightSeekSeconds = 0
    private var currentAnimator: ViewPropertyAnimator? = null

    private val binding: UmaWidgetQuickSeekBinding = UmaWidgetQuickSeekBinding.inflate(LayoutInflater.from(context), this)
    private val animationBehavior = AnimationBehavior(this)

    init {
        val leftRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_left)
        val leftResBig = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_left_big)
        val rightRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_right)
        val rightResBig = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_right_big)
        leftIconViews.forEachIndexed { index, view ->
            view.background = if (index % 2 == 0) leftRes else leftResBig
        }
        rightIconViews.forEachIndexed { index, view ->
            view.background = if (index % 2 == 0) rightRes else rightResBig
        }
        setIndicatorAlphas(false, false)
    }

    override fun cancelAnimation() {
        setIndicatorAlphas(true, true)
    }

    override fun onDetachedFromWindow() {
        resetSeekState()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // X of the left zone relative to this panel. processTap compares it with a tap X and
        // mirrors it for the right zone.
        binding.umaSeekLeftView.getLocationInWindow(locationInWindow)
        val leftWindowX = locationInWindow[0]
        getLocationInWindow(locationInWindow)
        leftViewX = (leftWindowX - locationInWindow[0]).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Handles tap events on the screen.
     *
     * This method processes tap events on the seek overlay, determining whether the tap is on the left or right side of the screen
     * and starting the animation for seeking if valid. It also handles the case of quick taps in the 'finish' state of the player,
     * ensuring that taps on the right side do not trigger actions while the player is on the finish state.
     *
     * @param tapCount The number of consecutive taps detected (single, double-tap, etc.).
     * @param data     The event data containing details about the tap position. The X coordinate is retrieved from this data.
     * @param isFinishState `true` if the player is in the 'finish' state (i.e., the playback has completed).
     * @return `true` if the tap was successfully processed and the seek animation was started, `false` otherwise.
     */
    fun processTap(
        tapCount: Int,
        data: EventBundle?,
        isFinishState: Boolean = false,
    ): Boolean {
        // Key 18 must hold a Float. Any other type, or a null bundle, rejects the tap.
        val eventX = (data?.get(18) as? Float ?: return false)
        val left = leftViewX
        val leftWidth = binding.umaSeekLeftView.width
        val side = when {
            // For example, with left=0, leftWidth=300 and width=1000, the left zone is 0..300 and
            // the right zone is 700..1000. Taps in between return false.
            eventX in left..(leftWidth + left) -> LEFT_SIDE
            eventX in (width - (left + leftWidth))..width.toFloat() -> RIGHT_SIDE
            else -> null
        } ?: return false

        val isLeft = side == LEFT_SIDE
        val isRight = side == RIGHT_SIDE

        // Taps on the right side are ignored while the player is in the finish state.
        if (isRight && isFinishState) {
            return false
        }

        // Switching sides restarts tap counting so the new side begins from scratch.
        if (lastIsLeft != isLeft) {
            animationBehavior.resetTapCount()
        }

        return when (tapCount) {
            1 -> {
                // A single tap continues a series only while that side still has seconds on its
                // label, meaning a double tap already started it.
                if ((isLeft && leftSeekSeconds != 0) || (isRight && rightSeekSeconds != 0)) {
                    animationBehavior.startAnimation(isLeft)
                    return true
                }
                return false
            }
            2 -> {
                animationBehavior.startAnimation(isLeft)
                true
            }
            else -> false
        }
    }

    override fun startAnimation(
        isLeft: Boolean,
        numberTap: Int,
    ) {
        // Check if the player is at the start before seeking left - if so, skip the seek and exit
        if (isLeft && quickSeekCallback?.isPlayerOnStart() == true) return
        // Check if the player is at the end before seeking right - if so, skip the seek and exit
        if (!isLeft && quickSeekCallback?.isPlayerOnEnd() == true) return
        setIndicatorAlphas(isLeft, !isLeft)

        // seekTime is the cumulative label value, for example 3 taps give 30. factor is the
        // per-call step: -10 for left, +10 for right.
        val seekTime = STEP_SEC * numberTap
        val side = if (isLeft) LEFT_SIDE else RIGHT_SIDE
        val factor = STEP_SEC * side

        if (hasIndicator) {
            val labelTextView = if (isLeft) {
                leftSeekSeconds = seekTime
                binding.umaSeekLeftText
            } else {
                rightSeekSeconds = seekTime
                binding.umaSeekRightText
            }
            currentAnimator?.cancel()
            labelTextView.apply {
                text = context.getString(if (isLeft) R.string.uma_quick_seek_left else R.string.uma_quick_seek_right, seekTime)
                alpha = 1F
            }
        }

        // A change of side drops the other side's queue, hides its icons and label, and clears its
        // seconds. Cancelling the running set fires its end listener, which polls the cleared
        // queue, leaves currentAnimatorSet null and lets the new set start below.
        if (lastIsLeft != null) {
            // if user switch from left/right to right/left
            if (lastIsLeft == true && !isLeft) {
                leftAnimationQueue.clear()
                leftIconViews.forEach {
                    it.alpha = 0F
                }
                binding.umaSeekLeftText.alpha = 0F
                leftSeekSeconds = 0
                currentAnimatorSet?.cancel()
            } else if (lastIsLeft == false && isLeft) {
                rightAnimationQueue.clear()
                rightIconViews.forEach {
                    it.alpha = 0F
                }
                binding.umaSeekRightText.alpha = 0F
                rightSeekSeconds = 0
                currentAnimatorSet?.cancel()
            }
        }

        val animatorSets = mutableListOf<Animator>()
        val imageViewArray = if (isLeft) leftIconViews else rightIconViews
        val animatorListener = if (isLeft) leftAnimationEndListener else rightAnimationEndListener
        val queue = if (isLeft) leftAnimationQueue else rightAnimationQueue

        // Each icon fades in 300 ms after the previous one and fades out over 600 ms right after
        // its own fade-in. With two icons: A shows 0–300 and hides 300–900; B shows 300–600 and
        // hides 600–1200. Without an indicator the alpha runs 0→0, so timing and queue pacing stay
        // the same while the icons stay invisible.
        var totalDelay = 0L
        for (view in imageViewArray) {
            val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, if (hasIndicator) 1f else 0f)
            val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, if (hasIndicator) 1f else 0f, 0f)
            fadeIn.duration = SHOW_ANIMATION / 1
            fadeIn.startDelay = totalDelay
            totalDelay += (SHOW_ANIMATION / 1)
            fadeOut.startDelay = totalDelay
            fadeOut.duration = HIDE_ANIMATION / 1
            animatorSets.add(fadeIn)
            animatorSets.add(fadeOut)
        }

        val animatorSet = AnimatorSet().apply {
            addListener(animatorListener)
            playTogether(animatorSets)
        }

        // Only one set plays at a time; later taps queue. lastIsLeft is set only when a set starts
        // here.
        if (currentAnimatorSet == null) {
            currentAnimatorSet = animatorSet
            startSeekAnimation(0, isLeft)
            lastIsLeft = isLeft
        } else {
            queue.add(animatorSet)
        }
        // The seek is sent on every accepted call, even when its animation is only queued. The
        // value is ±10000 ms per step.
        quickSeekCallback?.onSeek(factor * 1000L,  hasIndicator)
    }

    /**
     * Update UI elements for full screen state.
     * */
    fun updateForFullscreen() {
        resetSeekState()
        val iconWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width_fullscreen)
        val iconHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height_fullscreen)
        val iconMargin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin_fullscreen)
        val textSize = resources.getDimension(R.dimen.uma_quick_seek_text_size_fullscreen)
        applyTextSize(textSize)
        applyIconLayout(iconWidth, iconHeight, iconMargin)
    }

    /**
     * Update UI elements for full screen state in portrait mode.
     * */
    fun updateForFullscreenPortrait() {
        resetSeekState()
        val width = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width_fullscreen_portrait)
        val height = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height_fullscreen_portrait)
        val margin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin_fullscreen_portrait)
        val textSize =  resources.getDimension(R.dimen.uma_quick_seek_text_size_fullscreen_portrait)
        applyTextSize(textSize)
        applyIconLayout(width, height, margin)
    }

    /**
     * Update UI elements for usual screen state.
     * */
    fun updateForUsualScreen() {
        resetSeekState()
        val width = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width)
        val height = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height)
        val margin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin)
        val textSize = resources.getDimension(R.dimen.uma_quick_seek_text_size)
        applyTextSize(textSize)
        applyIconLayout(width, height, margin)
    }

    /**
     * Both counters are zero when checked, so onHide is always sent.
     */
    private fun resetSeekState() {
        setIndicatorAlphas(false, false)
        leftSeekSeconds = 0
        rightSeekSeconds = 0
        leftAnimationQueue.clear()
        rightAnimationQueue.clear()
        currentAnimatorSet?.cancel()
        currentAnimator?.cancel()
        if (leftSeekSeconds == 0 && rightSeekSeconds == 0) {
            quickSeekCallback?.onHide()
        }
    }

    private fun setIndicatorAlphas(isLeftVisible: Boolean, isRightVisible: Boolean) {
        binding.umaSeekLeftView.alpha = if (isLeftVisible) 1f else 0f
        binding.umaSeekRightView.alpha = if (isRightVisible) 1f else 0f
    }

    /**
     * Applies layout adjustments to left and right icon views.
     * Sets margins for even indexed views, dimensions for all icons, and resets their alpha to 0.
     */
    private fun applyIconLayout(width: Int, height: Int, margin: Int) {
        (leftIconViews + rightIconViews).forEachIndexed { index, view ->
            if (index % 2 == 0) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, 0, margin, 0)
            }
            view.layoutParams.width = width
            view.layoutParams.height = height
            view.alpha = 0f
        }
    }

    /**
     * Applies a text size to the left and right seek text views and sets their alpha to 0.
     */
    private fun applyTextSize(size: Float) {
        binding.umaSeekLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.umaSeekRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.umaSeekLeftText.alpha = 0f
        binding.umaSeekRightText.alpha = 0f
    }

    /**
     * seekLeft is the number of sets still queued. The label fades only after the final set,
     * waiting two SHOW_ANIMATION periods (600 ms) and then fading over 300 ms.
     */
    private fun startSeekAnimation(seekLeft: Int, isLeft: Boolean) {
        if (currentAnimatorSet == null) {
            animationBehavior.resetTapCount()
            lastIsLeft = null
            return
        }

        currentAnimatorSet?.start()

        if (seekLeft == 0) {
            val delay = leftIconViews.size.toLong() * SHOW_ANIMATION
            val labelTextView = if (isLeft) binding.umaSeekLeftText else binding.umaSeekRightText

            // withEndAction runs only on a normal end, so cancelling here keeps an earlier fade
            // from clearing seconds for a series that is still running.
            currentAnimator?.cancel()
            currentAnimator = labelTextView.animate()
                .alpha(0F)
                .setStartDelay(delay)
                .withEndAction {
                    onSeekAnimationEnd(this@QuickSeekPanel, isLeft)
                }
                .setDuration(SHOW_ANIMATION)
            currentAnimator?.start()
        }
    }

    interface QuickSeekListener {
        fun onSeek(time: Long, hasBlur: Boolean)
        fun onHide()

        /**
         * Determines if the player is currently positioned at the beginning of the video.
         * @return `true` if the player is currently at the start, `false` otherwise.
         */
        fun isPlayerOnStart(): Boolean

        /**
         * Determines if the player is currently positioned at the end of the video.
         * @return `true` if the player is currently at the end, `false` otherwise.
         */
        fun isPlayerOnEnd(): Boolean
    }

    companion object {
        /**
         * RIGHT_SIDE and LEFT_SIDE double as sign multipliers for the seek step.
         */
        private const val STEP_SEC = 10
        private const val RIGHT_SIDE = 1
        private const val LEFT_SIDE = -1
        private const val SHOW_ANIMATION = 300L
        private const val HIDE_ANIMATION = 600L

        /**
         * Clears the finished side's seconds and hides both indicators. onHide fires once neither
         * side has seconds left.
         */
        private fun onSeekAnimationEnd(panel: QuickSeekPanel, isLeft: Boolean) {
            panel.currentAnimator = null
            if (isLeft) {
                panel.leftSeekSeconds = 0
            } else {
                panel.rightSeekSeconds = 0
            }
            if (panel.leftSeekSeconds == 0 && panel.rightSeekSeconds == 0) {
                panel.quickSeekCallback?.onHide()
            }
            panel.setIndicatorAlphas(false, false)
        }
    }
}
