/*
 * Shows tap-to-seek feedback over a player. A tap X read from an event bundle is mapped to a left
 * or right zone, that side's seconds accumulate, and the signed offset in milliseconds goes to
 * QuickSeekListener. Each seek builds an AnimatorSet that lights the side's three icons in turn.
 * One set runs at a time as currentAnimation, later ones wait in a per-side queue, and the end
 * listeners promote the next one. The side's text fades after the last queued set starts, and that
 * fade resets the side's seconds and calls onHide.
 */
package tech.galvatix.player.common.presentation.view.widget.quickseek

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.Tintable
import tech.galvatix.player.common.utils.AnimatorListener
import tech.galvatix.player.common.utils.extension.tint
import tech.galvatix.player.databinding.UmaWidgetQuickSeekBinding
import tech.galvatix.player.pub.statistic.EventBundle

class QuickSeekPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    Tintable {

    private val binder = UmaWidgetQuickSeekBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Ordered so icon3 is animated first, because seek staggers the icons by array position.
     */
    private val leftSeekViews by lazy { arrayOf(binder.umaSeekLeftIcon3, binder.umaSeekLeftIcon2, binder.umaSeekLeftIcon1) }

    private val rightSeekViews by lazy { arrayOf(binder.umaSeekRightIcon3, binder.umaSeekRightIcon2, binder.umaSeekRightIcon1) }

    /**
     * Runs when a left set ends or is canceled. It promotes the next queued left set, or null if
     * there is none, and passes the remaining queue size so the text fade is scheduled only once
     * the queue has drained.
     */
    private val leftAnimationEndListener = object : AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            currentAnimation = leftAnimationQueue.poll()
            startCurrentAnimation(true, leftAnimationQueue.size)
        }
    }

    /**
     * Right-side twin of leftAnimationEndListener.
     */
    private val rightAnimationEndListener = object : AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            currentAnimation = rightAnimationQueue.poll()
            startCurrentAnimation(false, rightAnimationQueue.size)
        }
    }

    /**
     * The single icon animation running for either side; null means idle, which lets seek start
     * its set at once.
     */
    private var currentAnimation: AnimatorSet? = null
    private var textViewHideAnimation: ViewPropertyAnimator? = null
    /**
     * Side of the running animation, or null when idle; seek uses it to wipe the other side when
     * the user switches sides.
     */
    private var isLeftAnimationNow: Boolean? = null
    /**
     * Seconds accumulated in the current session for each side, shown in the text; reset to 0 by
     * the text fade's end action or by a side switch.
     */
    private var leftSeekTimeSec: Int = 0
    private var rightSeekTimeSec: Int = 0
    private var leftViewStart: Float = 0F
    /**
     * Scratch array for getLocationInWindow, reused on every measure.
     */
    private val location = IntArray(2)

    /**
     * Left sets waiting for currentAnimation to end; built with limit 1.
     */
    private val leftAnimationQueue: LimitedQueue<AnimatorSet> by lazy {
        LimitedQueue(1)
    }

    private val rightAnimationQueue: LimitedQueue<AnimatorSet> by lazy {
        LimitedQueue(1)
    }

    var quickSeekCallback: QuickSeekListener? = null

    init {
        // setup backgrounds
        val leftBackground = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_left)
        val rightBackground = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_right)
        leftSeekViews.forEach { it.background = leftBackground }
        rightSeekViews.forEach { it.background = rightBackground }
    }

    /**
     * The queues are cleared first, so the end listener fired by cancelling a running
     * currentAnimation finds nothing to promote and the panel goes idle. A canceled text fade
     * skips its end action, so seconds and onHide are left untouched.
     */
    private fun cancelAnimations() {
        leftAnimationQueue.clear()
        rightAnimationQueue.clear()
        currentAnimation?.cancel()
        textViewHideAnimation?.cancel()
    }

    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * Stores the left zone's X relative to this panel before measuring. processTap compares tap X
     * against it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        binder.umaSeekLeftView.getLocationInWindow(location)
        val leftWindowX = location[0]
        getLocationInWindow(location)
        leftViewStart = (leftWindowX - location[0]).toFloat()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns true when the tap is consumed as a seek. The left zone spans leftViewStart to
     * leftViewStart plus the left view's width, and the right zone mirrors it from the panel's
     * right edge. A single tap only continues a session already running on that side, a double tap
     * always seeks, and other counts are ignored.
     */
    fun processTap(tapCount: Int, data: EventBundle?): Boolean {
        // 14 is the tap X coordinate key in the event bundle
        val xCoord = data?.get(14) as? Float ?: return false

        val side = when {
            xCoord <= leftViewStart + binder.umaSeekLeftView.width &&
                leftViewStart <= xCoord -> {
                true
            }

            // Example: width 1000, leftViewStart 0 and left width 300 give a right zone of
            // 700..1000; taps between the zones fall to else and are not handled.
            xCoord <= width && width - (leftViewStart + binder.umaSeekLeftView.width) <= xCoord -> {
                false
            }

            else -> return false
        }

        return when (tapCount) {
            // && binds before ||, so this means the tapped side already has accumulated seconds.
            1 -> if (side && leftSeekTimeSec != 0 || !side && rightSeekTimeSec != 0) {
                seek(side, tapCount)
                true
            } else {
                false
            }
            2 -> {
                seek(side, tapCount)
                true
            }
            else -> false
        }
    }

    /**
     * The first double tap of a session yields 10 s (20 minus one step), and each later tap adds
     * 10 s per tap, so a double tap followed by a single tap shows 10 and then 20. Left seeks are
     * sent negative, and a seek at the matching player bound returns before any state changes.
     */
    private fun seek(isLeft: Boolean, tapCount: Int) {
        var step = STEP_SEC * tapCount
        val seekTotalTime: Int
        if (isLeft) {
            if (quickSeekCallback?.isPlayerOnStart() == true) return
            if (leftSeekTimeSec == 0) step -= STEP_SEC
            leftSeekTimeSec += step
            seekTotalTime = leftSeekTimeSec
            // seeking back
            step *= -1
        } else {
            if (quickSeekCallback?.isPlayerOnEnd() == true) return
            if (rightSeekTimeSec == 0) step -= STEP_SEC
            rightSeekTimeSec += step
            seekTotalTime = rightSeekTimeSec
        }

        val hiddenTextSeekViews = if (isLeft) binder.umaSeekLeftText else binder.umaSeekRightText
        // Stops a pending fade so the side's seconds are not reset mid-session;
        // startCurrentAnimation schedules it again.
        textViewHideAnimation?.cancel()

        hiddenTextSeekViews.text = hiddenTextSeekViews.context.getString(
            if (isLeft) {
                R.string.uma_quick_seek_left
            } else {
                R.string.uma_quick_seek_right
            },
            seekTotalTime,
        )
        hiddenTextSeekViews.alpha = 1F

        // Switching sides discards the other side's state. Cancelling its running set fires its
        // end listener, which polls the just-cleared queue, nulls currentAnimation and clears
        // isLeftAnimationNow, so the check below starts the new set right away.
        isLeftAnimationNow?.let {
            when {
                it && !isLeft -> {
                    leftAnimationQueue.clear()
                    leftSeekViews.forEach { it.alpha = 0F }
                    binder.umaSeekLeftText.alpha = 0F
                    leftSeekTimeSec = 0
                    currentAnimation?.cancel()
                }

                !it && isLeft -> {
                    rightAnimationQueue.clear()
                    rightSeekViews.forEach { it.alpha = 0F }
                    binder.umaSeekRightText.alpha = 0F
                    rightSeekTimeSec = 0
                    currentAnimation?.cancel()
                }
            }
        }

        val animationSet = mutableListOf<Animator>()

        val icons = if (isLeft) leftSeekViews else rightSeekViews
        val listener = if (isLeft) leftAnimationEndListener else rightAnimationEndListener
        val queue = if (isLeft) leftAnimationQueue else rightAnimationQueue

        var delay = 0L
        // Each icon fades in over 200 ms after the previous one, then fades out over 400 ms: icon3
        // at 0–200/200–600, icon2 at 200–400/400–800, icon1 at 400–600/600–1000.
        icons.forEach { view ->
            val showAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F)
            val hideAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F)

            showAnimation.duration = SHOW_ANIMATION
            showAnimation.startDelay = delay

            delay += SHOW_ANIMATION
            hideAnimation.startDelay = delay
            hideAnimation.duration = HIDE_ANIMATION

            animationSet.add(showAnimation)
            animationSet.add(hideAnimation)
        }

        val currentAnimationForIcons = AnimatorSet()
        currentAnimationForIcons.addListener(listener)
        currentAnimationForIcons.playTogether(animationSet)

        // When idle the set starts now; otherwise it waits in this side's queue for the end
        // listener.
        if (currentAnimation == null) {
            currentAnimation = currentAnimationForIcons
            startCurrentAnimation(isLeft, 0)
            isLeftAnimationNow = isLeft
        } else {
            queue.add(currentAnimationForIcons)
        }
        // Example: a second left tap gives a step of -10, so onSeek gets -10000 ms. The offset is
        // reported even when the animation is only queued.
        quickSeekCallback?.onSeek(step * 1000L)
    }

    fun setSeekImageSize(
        width: Int,
        height: Int,
    ) {
        (leftSeekViews + rightSeekViews).forEach { view ->
            view.layoutParams.width = width
            view.layoutParams.height = height
            // Icons stay invisible until an animation raises their alpha.
            view.alpha = 0F
        }
    }

    fun setTextSize(textSize: Float) {
        binder.umaSeekLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binder.umaSeekRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Text stays hidden until seek sets its alpha to 1.
        binder.umaSeekLeftText.alpha = 0F
        binder.umaSeekRightText.alpha = 0F
    }

    /**
     * Starts currentAnimation, or marks the panel idle when it is null. It schedules the text fade
     * only when no sets are queued behind, so a quick run of taps keeps the text visible until the
     * last set plays.
     */
    private fun startCurrentAnimation(
        isLeft: Boolean,
        animQueueSize: Int,
    ) {
        if (currentAnimation == null) {
            isLeftAnimationNow = null
            return
        }
        currentAnimation?.start()
        if (animQueueSize == 0) {
            // 600 ms, when the last icon has finished fading in; the text is gone at 800 ms.
            val timeBeforeHideText = SHOW_ANIMATION * leftSeekViews.size
            val hiddenTextSeekViews = if (isLeft) binder.umaSeekLeftText else binder.umaSeekRightText
            textViewHideAnimation?.cancel()
            textViewHideAnimation = hiddenTextSeekViews.animate()
                .alpha(0F)
                .withEndAction {
                    if (isLeft) {
                        // The end action runs only on normal completion, so a canceled fade keeps
                        // the count for the next tap.
                        leftSeekTimeSec = 0
                    } else {
                        rightSeekTimeSec = 0
                    }
                    quickSeekCallback?.onHide()
                }
                ?.setStartDelay(timeBeforeHideText)
                ?.setDuration(SHOW_ANIMATION)
            textViewHideAnimation?.start()
        }
    }

    fun updateForUsualScreen() {
        // Drops any running feedback before resizing; setTextSize and setSeekImageSize also hide
        // the text and icons.
        cancelAnimations()

        val usualWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width)
        val usualHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height)
        val usualTextSize = resources.getDimension(R.dimen.uma_quick_seek_text_size)

        setTextSize(usualTextSize)
        setSeekImageSize(usualWidth, usualHeight)
    }

    fun updateForFullscreen() {
        cancelAnimations()

        val fullscreenWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width_fullscreen)
        val fullscreenHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height_fullscreen)
        val fullscreenTextSize = resources.getDimension(R.dimen.uma_quick_seek_text_size_fullscreen)

        setTextSize(fullscreenTextSize)
        setSeekImageSize(fullscreenWidth, fullscreenHeight)
    }

    /**
     * Applies the same color to both texts and all six icons.
     */
    override fun tint(color: Int) {
        binder.umaSeekLeftText.setTextColor(color)
        binder.umaSeekRightText.setTextColor(color)
        leftSeekViews.forEach { view ->
            view.tint(color)
        }
        rightSeekViews.forEach { view ->
            view.tint(color)
        }
    }

    companion object {
        /**
         * Seconds added per tap.
         */
        private const val STEP_SEC = 10

        /**
         * Milliseconds; SHOW_ANIMATION also sets the icon stagger and the text fade length.
         */
        private const val SHOW_ANIMATION = 200L
        private const val HIDE_ANIMATION = 400L
    }

    /**
     * onSeek gets a signed offset in ms (negative for left), onHide follows the end of the text
     * fade, and the two bound checks veto seeks on the matching side.
     */
    interface QuickSeekListener {
        fun onSeek(time: Long)

        fun onHide()

        fun isPlayerOnEnd(): Boolean

        fun isPlayerOnStart(): Boolean
    }
}
