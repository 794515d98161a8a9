/*
 * Shows a TV-style cue-point overlay for a caption chapter, with a "next" button that fills over a
 * timed clip animation, a "keep" button, and remote-control key handling. readCaptionCuePoint
 * stores the overlay title and url from an event bundle, and onEvent switches the active, focus
 * and tint state. showInView then inflates the layout, hands its views to the base class and picks
 * either an immediate focus request or the fill animation. After layout it forwards the url to the
 * first PlayerMarkupParametersHolder subscriber. tint and readCaptionCuePoint feed showInView, and
 * playerController must be assigned before any key reaches the listeners.
 */
package tech.galvatix.player.leanback.internal.feature.cuepoints

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.StateListDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.BaseInputConnection
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.cuepoints.presentation.AbstractAnimatedCuePointView
import tech.galvatix.player.internal.feature.markup.PlayerMarkupParametersHolder
import tech.galvatix.player.internal.feature.skinning.Tintable
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Both event managers are optional; every notification goes through a safe call, so a null manager
 * silently skips it.
 */
class RedesignedLeanbackCuePointViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val eventManager: EventManager? = null,
    private val componentEventManager: ComponentEventManager? = null
) : AbstractAnimatedCuePointView(context, attrs, defStyleAttr), PlayerHolder, Tintable {

    /**
     * Starts as an empty string, but readCaptionCuePoint can set it to null; a null or blank title
     * hides both text views in showInView.
     */
    private var overlayTitle: String? = ""
    /**
     * showInView returns before inflating anything while this is null or blank, so no overlay
     * appears without a url.
     */
    private var overlayUrl: String? = null
    private var keepText: TextView? = null
    /**
     * Captured at the start of each showInView; when true, tryRequestFocus ignores every other
     * condition so focus returns to the re-inflated "next" button.
     */
    private var wasFocused: Boolean = false
    /**
     * Null means the default drawables are used instead of skin-colored ones.
     */
    private var tintColor: Int? = null
    /**
     * Read by the key listeners; a key press before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController

    /**
     * One-shot 1500 ms window with the tick interval equal to the total, so only onFinish matters:
     * it lifts the focus block and retries focus.
     */
    private val focusTimer = object : CountDownTimer(1500, 1500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            canBeFocused = true
            tryRequestFocus()
        }
    }

    /**
     * Cleared by events 48 and 49 and set again by 10040 and 10084; while false the view is
     * INVISIBLE and normal focus requests are refused.
     */
    private var isActive: Boolean = true

    /**
     * False only between a blocking event in onEvent and the end of focusTimer.
     */
    private var canBeFocused: Boolean = true

    /**
     * Appends the extra component events to the parent's list so onEvent receives them.
     */
    override fun getComponentEvents(): IntArray {
        return super.getComponentEvents() + 10040 + 10084 + 10071
    }

    /**
     * Same for player events; without these entries the matching onEvent branches would never run.
     */
    override fun getPlayerEvents(): IntArray {
        return super.getPlayerEvents() + 48 + 49 + 7 + 11 + 12
    }

    /**
     * A new wrap-content LayoutParams instance is built on every read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rewinds both animators to time zero, removes the clip foreground, restores the plain
     * backgrounds and sets the text color from the button's current focus.
     */
    private fun resetAnimations() {
        focusAnimator()?.pause()
        focusAnimator()?.currentPlayTime = 0
        clipAnimator()?.pause()
        clipAnimator()?.currentPlayTime = 0
        foregroundView()?.setBackgroundResource(0)
        applyForeground()
        applyNextBackground()
        setNextTextFocused(nextView()?.hasFocus() ?: false)
    }

    /**
     * Example: with wasFocused true, focus is requested even while canBeFocused is false;
     * otherwise the view must be available, unblocked, active and the "next" overlay not already
     * visible.
     */
    private fun tryRequestFocus() {
        if (wasFocused || (isAvailable() && canBeFocused && !isNextVisible() && isActive)) {
            nextView()?.requestFocus()
        }
    }

    /**
     * Applies a state-list background tinted with the skin color.
     */
    private fun applyButtonBackground(view: View) {
        // Without a skin color the button keeps its current background
        if (tintColor != null) {
            val skinColor = tintColor!!
            // StateListDrawable picks the first matching state, so the focused entry must come
            // before the empty state array, which matches every state.
            view.background = StateListDrawable().apply {
                val radius = getDimen(R.dimen.uma_button_radius)
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    PaintDrawable(skinColor).apply { setCornerRadius(radius) }
                )
                addState(
                    intArrayOf(),
                    PaintDrawable(resources.getColor(R.color.uma_button_background, null))
                        .apply { setCornerRadius(radius) }
                )
            }
        }
    }

    /**
     * Only the first cue point whose chapterType is "CAPTIONS" counts. A bundle without params at
     * key 19 keeps the previous title and url, while params without such a chapter set both to
     * null.
     */
    override fun readCaptionCuePoint(data: EventBundle?) = with(data) {
        val umaAdditionalContentParams: UmaAdditionalContentParams? =
            this?.get(19) as? UmaAdditionalContentParams
        if (umaAdditionalContentParams != null) {
            val chapter =
                umaAdditionalContentParams.cuePoints?.firstOrNull { it.chapterType == "CAPTIONS" }
            overlayTitle = chapter?.overlayTitle
            overlayUrl = chapter?.overlayUrl
        }
    }

    override fun onEvent(eventType: Int, data: EventBundle?) {
        // Event 10019 reaches the parent before the local handling; the return further down keeps
        // it from reaching the parent twice. Every other event goes to the parent afterwards.
        if (eventType == 10019) super.onEvent(eventType, data)
        when (eventType) {
            10040, 10084 -> {
                isActive = true
                updateVisibility()
                tryRequestFocus()
            }

            // Only stores the color through tint; it shows once a background is next applied.
            4 -> (data?.get(28) as? Appearance)?.skinColor?.let { tint(it.toInt()) }

            48, 49 -> {
                isActive = false
                updateVisibility()
            }

            // Unpauses and retries focus immediately, with no timer.
            10020 -> {
                setPaused(false)
                tryRequestFocus()
            }
            // block focus requests until the timer finishes
            7, 10071, 11, 12, 10019 -> {
                // With the block set, tryRequestFocus can only succeed through wasFocused.
                // Restarting the timer measures the 1.5 s window from the latest such event.
                canBeFocused = false
                tryRequestFocus()
                focusTimer.cancel()
                focusTimer.start()
            }
        }
        if (eventType == 10019) return
        super.onEvent(eventType, data)
    }

    /**
     * Shows the cue point overlay for the caption.
     * Nothing is shown while an animation is running, when the overlay is hidden or has no url.
     *
     * @param captionDuration duration of the clip animation in seconds.
     */
    override fun showInView(captionDuration: Int) {
        // Taken before the early returns, so even a skipped call updates it.
        wasFocused = nextView()?.isFocused ?: false
        // While a focus animator exists, the existing views are left as they are.
        if (focusAnimator() != null) return
        // Views are removed before the hidden and url checks, so a hidden or url-less cue point
        // still clears the previous overlay.
        removeAllViews()
        if (isOverlayHidden() || overlayUrl.isNullOrBlank()) return
        updateVisibility()

        inflate(
            context, R.layout.uma_cuepoint_leanback_redesigned, this
        )

        // Registers the inflated views with the base class; every later nextView, keepView and
        // text accessor reads these, so this has to run first.
        setNextBackground(findViewById(R.id.uma_cue_point_next_background_redesigned))
        setNextForeground(findViewById(R.id.uma_cue_point_next_foreground_redesigned))
        setNextText(findViewById(R.id.uma_cue_point_next_text_redesigned))
        setNextForegroundText(findViewById(R.id.uma_cue_point_next_text_foreground_redesigned))
        // Both text views get the same title, one for the plain layer and one for the filled
        // layer.
        overlayTitle?.let {
            nextTextView()?.text = it.validateMaxSymbols()
            nextForegroundTextView()?.text = it.validateMaxSymbols()
        }

        nextTextView()?.isVisible = !overlayTitle.isNullOrBlank()
        nextForegroundTextView()?.isVisible = !overlayTitle.isNullOrBlank()
        setNextLayout(findViewById(R.id.uma_cue_point_next_layout_redesigned))
        setKeepLayout(findViewById(R.id.uma_cue_point_keep_layout_redesigned))

        // applyButtonBackground changes nothing while tintColor is null, so the layout's own
        // backgrounds stay.
        nextView()?.let { view -> applyButtonBackground(view) }
        keepView()?.let { view -> applyButtonBackground(view) }
        keepText = keepView()?.findViewById(R.id.uma_cue_point_keep_text_redesigned)
        // Runs after layout: clears the cue point, wraps the url in UmaInputContent under key 1,
        // sends it as event 18 to the first PlayerMarkupParametersHolder subscriber, then removes
        // the views.
        postAfterLayout {
            clearCuePoint()
            overlayUrl?.let {
                val event = EventBundle()
                val data = UmaInputContent(it)
                event.put(1, data)
                eventManager?.notifySubscriberFirst(
                    PlayerMarkupParametersHolder::class.java,
                    18,
                    event
                )
                removeAllViews()
            }
        }

        nextView()?.setOnClickListener {
            clickAction()?.run()
        }

        // The overlay is already showing or the view is inactive: hide "keep", keep "next"
        // focusable, and request focus only if it was focused while active or focus is blocked.
        if (isNextVisible() ||
            isKeepVisible() ||
            !isActive
        ) {
            keepView()?.visibility = GONE
            nextView()?.isFocusable = true
            if ((wasFocused && isActive) || !canBeFocused) {
                tryRequestFocus()
            }
        } else if (!canBeFocused) {
            resetFocusState()
            keepView()?.visibility = GONE
            if (isActive) {
                tryRequestFocus()
            }
        } else {
            // Example: maxDuration 10 with caption 4 gives 4, and caption 15 gives 10. With
            // maxDuration 0 and caption -1 it gives 0, so the animation is skipped.
            if (captionDuration < maxDuration()) {
                if (maxDuration() > 0) {
                    setClipDuration(captionDuration)
                } else {
                    setClipDuration(maxDuration())
                }
            } else {
                setClipDuration(maxDuration())
            }
            // The animation runs only with a positive duration while active; executeAnimation
            // passes that duration to showClipAnimation.
            if (clipDuration() > 0 && isActive) {
                executeAnimation { showClipAnimation(it) }
                nextView()?.background =
                    resources.getDrawable(R.drawable.uma_cuepoint_background_redesigned, null)
            } else {
                // No animation possible, so it falls back to the plain focused state like the
                // blocked branch.
                resetFocusState()
                keepView()?.visibility = GONE
                if (isActive) {
                    tryRequestFocus()
                }
            }
        }

        // Listeners are wired after the branches, and the text colors are then matched to
        // whichever button already has focus.
        keepView()?.setOnFocusChangeListener(keepFocusListener)
        keepView()?.setOnKeyListener(keepKeyListener)
        nextView()?.setOnKeyListener(nextKeyListener)
        nextView()?.setOnFocusChangeListener(nextFocusListener)
        setNextTextFocused(nextView()?.isFocused ?: false)
        setKeepTextFocused(keepView()?.isFocused ?: false)
        // A click hides the overlay without the synthetic back key that dismiss sends.
        keepView()?.setOnClickListener { dismissRunnable.run() }
    }

    /**
     * Hides the overlay, clears the cue point and removes the views. It is used directly where no
     * extra back key should follow.
     */
    private val dismissRunnable = Runnable {
        setHiddenState(true)
        clearCuePoint()
        removeAllViews()
    }

    /**
     * The back key is posted through an input connection on the "next" view, so it is sent later.
     * The hidden flag is set during removal and cleared again before returning.
     */
    private fun dismiss() {
        dismissRunnable.run()
        nextView()?.let {
            val connection = BaseInputConnection(it, true)
            Utils.postHandler { connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        }
        setHiddenState(false)
        resetFocusState()
    }

    /**
     * On focus the animations are rewound without removing the clip foreground, and the "next"
     * button returns to its unfocused look.
     */
    private val keepFocusListener = OnFocusChangeListener { _, hasFocus ->
        setKeepTextFocused(hasFocus)
        if (hasFocus) {
            focusAnimator()?.pause()
            focusAnimator()?.currentPlayTime = 0
            clipAnimator()?.pause()
            clipAnimator()?.currentPlayTime = 0
            applyNextBackground()
            setNextTextFocused(false)
        }
    }

    /**
     * Most keys act on ACTION_UP; returning true consumes the event, false lets it pass on.
     */
    private val keepKeyListener = OnKeyListener { _, _, event ->
        val notify = componentEventManager
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                when (event.keyCode) {
                    // Pausing also dismisses the overlay; resuming play keeps it.
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        if (playerController.isPlaying()) {
                            playerController.pause()
                            dismiss()
                        } else {
                            playerController.play()
                        }
                        true
                    }

                    // With "keep" hidden, back dismisses when no animation is running or it is
                    // paused, and otherwise only rewinds the running fill.
                    KeyEvent.KEYCODE_BACK -> {
                        if (!isKeepVisible()) {
                            if (focusAnimator() == null || focusAnimator()!!.isPaused) {
                                dismissRunnable.run()
                            } else {
                                resetAnimations()
                            }
                            true
                        } else if (isNextVisible()) {
                            notify?.notify(10085)
                            true
                        } else {
                            false
                        }
                    }

                    // Consumed without action while "next" is visible; otherwise the overlay is
                    // dismissed.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (isNextVisible()) {
                            true
                        } else if (!isKeepVisible() || !isNextVisible()) {
                            dismiss()
                            true
                        } else {
                            false
                        }
                    }

                    // Right restarts the fill from zero, and the key is consumed.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        resetAnimations()
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        playerController.pause()
                        dismiss()
                        true
                    }

                    // Dismisses, then sends event 10079 with key 44 true for fast forward and
                    // false for rewind.
                    KeyEvent.KEYCODE_MEDIA_REWIND,
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    -> {
                        val fastForward = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        dismiss()
                        val bundle = EventBundle()
                        bundle.put(44, fastForward)
                        notify?.notify(10079, bundle)
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        playerController.play()
                        true
                    }

                    else -> false
                }
            }

            else -> {
                // Key-down and other non-UP actions: down dismisses at once, and left is consumed
                // only while "keep" is not visible, which stops focus from moving.
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        dismiss()
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> keepView()?.visibility != VISIBLE

                    else -> false
                }
            }
        }
    }

    /**
     * Media keys here dismiss first; play/pause checks isPlaying only after the dismissal.
     */
    private val nextKeyListener = OnKeyListener { _, _, event ->
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        dismissRunnable.run()
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        dismiss()
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_REWIND,
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    -> {
                        val fastForward = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        dismiss()
                        val bundle = EventBundle()
                        bundle.put(44, fastForward)
                        componentEventManager?.notify(
                            10079,
                            bundle
                        )
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        dismiss()
                        if (playerController.isPlaying()) {
                            playerController.pause()
                        } else {
                            playerController.play()
                        }
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        dismiss()
                        playerController.play()
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        dismiss()
                        playerController.pause()
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {
                // Any non-UP action is consumed while "next" is visible; with both buttons hidden
                // it dismisses, otherwise it passes on.
                if (!isNextVisible()) {
                    if (!isKeepVisible()) {
                        dismiss()
                        true
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
        }
    }

    /**
     * Listener for the "Next" button. Handles focus actions.
     */
    private val nextFocusListener = OnFocusChangeListener { _, hasFocus ->
        if (focusAnimator() == null || focusAnimator()!!.isPaused) {
            // Visuals update only when no focus animation is running, so a focus change does not
            // reset the fill midway.
            applyNextBackground()
            foregroundView()?.setBackgroundResource(0)
            applyForeground()
            setNextTextFocused(hasFocus)
        }
    }

    /**
     * Focused text is black; unfocused text uses player_text_color, followed by a redraw.
     */
    private fun setKeepTextFocused(isFocused: Boolean) {
        if (isFocused) {
            keepText?.setTextColor(TEXT_COLOR_FOCUSED)
            invalidate()
        } else {
            keepText?.setTextColor(resources.getColor(R.color.player_text_color, null))
            invalidate()
        }
    }

    /**
     * Configures the clip animation that fills the "Next" button in [duration] seconds.
     */
    private fun showClipAnimation(duration: Int) {
        // The layered foreground holds the clip layer; the plain background is cleared so only the
        // fill shows.
        foregroundView()?.setBackgroundResource(R.drawable.uma_cue_point_leanback_foreground_layers)
        backgroundView()?.setBackgroundResource(0)
        val clipDrawable =
            (foregroundView()?.background as LayerDrawable).findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
        tintColor?.let { clipDrawable.color(it) }
        val maxCounterValue = CLIP_DRAWABLE_MAX_VALUE
        // ClipDrawable levels run 0 to 10000. Example: duration 5 gives 5000 ms, and level 5000 at
        // 2.5 s shows the button half filled.
        setClipAnimator(ValueAnimator.ofInt(0, maxCounterValue).setDuration(duration * 1000L))
        clipAnimator()?.addUpdateListener { clipDrawable.level = it.animatedValue as Int }
        clipAnimator()?.interpolator = LinearInterpolator()
        // On cancel the fill is reset to level 0, the plain foreground returns, and the listeners
        // are removed so no later callbacks fire.
        clipAnimator()?.addListener(object : AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                clipDrawable.level = 0
                foregroundView()?.setBackgroundResource(0)
                applyForeground()
                animation.removeAllListeners()
            }
        })
    }

    /**
     * Uses the skin-colored state list when a tint exists, else the default selector.
     */
    private fun applyNextBackground() {
        if (tintColor != null) {
            nextView()?.apply { applyButtonBackground(this) }
        } else {
            nextView()?.background = resources.getDrawable(R.drawable.uma_cuepoint_selector_redesigned, null)
        }
    }

    /**
     * Apply the tinted foreground.
     */
    private fun applyForeground() {
        // Sets the static foreground drawable on the background view, recolored with the skin
        // color when present.
        backgroundView()?.setBackgroundResource(R.drawable.uma_cue_point_leanback_foreground_redesigned)
        tintColor?.let {
            backgroundView()?.background?.color(it)
        }
    }

    private fun setNextTextFocused(isFocused: Boolean) {
        if (isFocused) {
            nextTextView()?.setTextColor(TEXT_COLOR_FOCUSED)
            invalidate()
        } else {
            nextTextView()?.setTextColor(resources.getColor(R.color.player_text_color, null))
            invalidate()
        }
    }

    /**
     * INVISIBLE keeps the layout space; event 10069 is sent only when the result is VISIBLE.
     */
    private fun updateVisibility() {
        visibility = when {
            !isActive -> INVISIBLE
            !isAvailable() -> INVISIBLE
            else -> VISIBLE
        }
        if (visibility == VISIBLE) {
            componentEventManager?.notify(10069)
        }
    }

    /**
     * Only stores the color; views pick it up on their next background or animation setup.
     */
    override fun tint(color: Int) {
        tintColor = color
    }

    private companion object {
        /**
         * 10000 matches the full ClipDrawable level used in showClipAnimation.
         */
        const val TEXT_COLOR_FOCUSED = Color.BLACK
        const val CLIP_DRAWABLE_MAX_VALUE = 10000
    }
}
