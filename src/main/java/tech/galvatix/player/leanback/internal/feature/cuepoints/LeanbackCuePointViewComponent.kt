/*
 * Shows a leanback overlay for the CAPTIONS cue point with a next control and a keep control, and
 * routes remote keys from them to playback, seeking and dismissal. bindBundle has to run before
 * showInView, which reads the stored title and URL and builds nothing while the URL is null or
 * blank. showInView inflates the layout, attaches the focus and key listeners and starts a
 * countdown animation, while a deferred block hands the URL to the markup subscriber and clears
 * the views. The key listeners share dismiss, resetAnimation and updateFocusState so that the
 * countdown, focus colors and overlay state stay in step.
 */
package tech.galvatix.player.leanback.internal.feature.cuepoints

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.cuepoints.presentation.AbstractAnimatedCuePointView
import tech.galvatix.player.internal.feature.markup.PlayerMarkupParametersHolder
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Both event managers are optional; when either is null, the safe calls skip the notifications
 * that would go through it.
 */
internal class LeanbackCuePointViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val eventManager: EventManager? = null,
    private val componentEventManager: ComponentEventManager? = null,
) : AbstractAnimatedCuePointView(context, attrs, defStyleAttr), PlayerHolder {

    /**
     * Starts empty, but bindBundle overwrites it with null when there is no CAPTIONS cue;
     * showInView hides both text views whenever it is null or blank.
     */
    private var overlayTitle: String? = ""
    /**
     * A null or blank value stops showInView from building anything, and the deferred block reads
     * it again when it runs.
     */
    private var overlayUrl: String? = null
    /**
     * These two are looked up again on every rebuild, because removeAllViews discards the views
     * they pointed to.
     */
    private var nextImageView: ImageView? = null
    private var keepTextView: TextView? = null

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * If the bundle is null or holds no UmaAdditionalContentParams, the previous title and URL
     * stay; if the params have no CAPTIONS cue, both become null.
     */
    override fun bindBundle(eventBundle: EventBundle?) {
        // 19: additional content params of the current track
        (eventBundle?.get(19) as? UmaAdditionalContentParams)?.let {
            // Both fields come from the first cue whose chapterType is CAPTIONS, with the list
            // searched once per field.
            overlayTitle = it.cuePoints?.find { cue -> cue.chapterType == "CAPTIONS" }?.overlayTitle
            overlayUrl = it.cuePoints?.find { cue -> cue.chapterType == "CAPTIONS" }?.overlayUrl
        }
    }

    override fun showInView(captionDuration: Int) {
        // This reads the focus of the existing next view before removeAllViews replaces it, so
        // focus can be restored after the rebuild; a missing view counts as unfocused.
        val isKeepFocused: Boolean = nextView()?.isFocused ?: false
        // While an animator exists, nothing is rebuilt, so repeated calls do not tear down a
        // running countdown.
        if (currentAnimator() == null) {
            removeAllViews()
            if (!isDisabled()) {
                overlayUrl?.let { url ->
                    if (!url.isBlank()) {
                        setVisibility(View.VISIBLE)
                        // The setters run before the title is applied, because the title is
                        // written through nextTextView and nextTextForegroundView.
                        View.inflate(context, tech.galvatix.player.R.layout.uma_cuepoint_leanback, this)
                        setNextBackground(findViewById(R.id.uma_cue_point_next_background))
                        setNextForeground(findViewById(R.id.uma_cue_point_next_foreground))
                        setNextText(findViewById(R.id.uma_cue_point_next_text))
                        setNextTextForeground(findViewById(R.id.uma_cue_point_next_text_foreground))
                        // The title that has passed through validateMaxSymbols is written to both
                        // the text view and its foreground copy.
                        overlayTitle?.let { title ->
                            val validTitle = validateMaxSymbols(title)
                            nextTextView()?.let { it.text = validTitle }
                            nextTextForegroundView()?.let { it.text = validTitle }
                        }
                        // Visibility is tested on the raw title, so a null or blank title hides
                        // both text views.
                        nextTextView()?.visibility = if (!overlayTitle.isNullOrBlank()) View.VISIBLE else View.GONE
                        nextTextForegroundView()?.visibility = if (!overlayTitle.isNullOrBlank()) View.VISIBLE else View.GONE
                        setNextLayout(findViewById(R.id.uma_cue_point_next_layout))
                        setKeepLayout(findViewById(R.id.uma_cue_point_keep_layout))
                        // The next image and the keep text are looked up inside their parent
                        // layouts rather than from this view.
                        nextImageView = nextView()?.findViewById(R.id.uma_cue_point_next_image) as ImageView?
                        keepTextView = keepView()?.findViewById(R.id.uma_cue_point_keep_text)
                        // The deferred block clears the state, sends the URL wrapped in
                        // UmaInputContent under key 1 to the first PlayerMarkupParametersHolder
                        // subscriber, and then empties this view. It reads overlayUrl at the
                        // moment it runs, so a bindBundle call made in between changes what is
                        // sent.
                        postLayout {
                            clearState()
                            overlayUrl?.let { nextUrl ->
                                val data = EventBundle().apply {
                                    put(1, UmaInputContent(nextUrl))
                                }
                                eventManager?.notifySubscriberFirst(
                                    PlayerMarkupParametersHolder::class.java,
                                    18,
                                    data
                                )
                                removeAllViews()
                            }
                        }
                        // Clicking next runs the pending action, the same one the back key
                        // triggers.
                        nextView()?.setOnClickListener {
                            backAction.run()
                        }
                        // The countdown runs only when the view is neither blocked nor
                        // keep-active; otherwise keep is hidden and next is simply made focusable.
                        if (!isBlocked && !isKeepActive) {
                            // The caption duration is only used when it is shorter than a positive default duration
                            val countdown = if (captionDuration < duration && duration > 0) captionDuration else duration
                            // For example, captionDuration 5 with duration 10 gives 5,
                            // captionDuration 15 gives 10, and duration 0 gives 0 whatever the
                            // caption length.
                            startCountdown(countdown)
                            // A positive remaining time after startCountdown starts the animation;
                            // otherwise the overlay is hidden at once and focus moves to next.
                            if (remainingTime > 0) {
                                executeAnimation()
                                nextView()?.background = resources.getDrawable(tech.galvatix.player.R.drawable.uma_cuepoint_background, null)
                            } else {
                                hideOverlay()
                                keepView()?.visibility = View.GONE
                                nextView()?.requestFocus()
                            }
                        } else {
                            keepView()?.visibility = View.GONE
                            nextView()?.isFocusable = true
                            // Focus returns to next only if the previous next view held it before
                            // the rebuild.
                            if (isKeepFocused) {
                                nextView()?.requestFocus()
                            }
                        }
                        // Listeners are attached on every rebuild because the inflated views are
                        // new instances.
                        keepView()?.setOnFocusChangeListener(focusChangeListener)
                        keepView()?.setOnKeyListener(keepKeyListener)
                        nextView()?.setOnKeyListener(nextKeyListener)
                        nextView()?.setOnFocusChangeListener(nextFocusListener)
                        // Colors follow the actual focus reached after the requests above, not the
                        // state captured before the rebuild.
                        updateFocusState(nextView()?.isFocused ?: false)
                        if (keepView()?.isFocused == true) {
                            keepTextView?.setTextColor(TEXT_COLOR_FOCUSED)
                            invalidate()
                        } else {
                            keepTextView?.setTextColor(TEXT_COLOR_NOT_FOCUSED)
                            invalidate()
                        }
                        // Clicking keep locks focus, clears state and removes the views without
                        // running the pending action.
                        keepView()?.setOnClickListener {
                            isFocusLocked = true
                            clearState()
                            removeAllViews()
                        }
                    }
                }
            }
        }
    }

    /**
     * This is lateinit, so a media key that arrives before assignment throws
     * UninitializedPropertyAccessException in the key listeners.
     */
    override lateinit var playerController: PlayerController

    /**
     * Pausing the animator and rewinding it to zero stops the countdown, and nextFocusListener
     * then treats the paused animator as idle. Next switches to the selector background and takes
     * its colors from its current focus.
     */
    private fun resetAnimation() {
        currentAnimator()?.pause()
        currentAnimator()?.currentPlayTime = 0
        nextView()?.background = resources.getDrawable(tech.galvatix.player.R.drawable.uma_cuepoint_selector, null)
        updateFocusState(nextView()?.hasFocus() ?: false)
    }

    /**
     * Runs the pending action, closes an input connection for next on a later handler post,
     * releases the focus lock and hides the overlay; the key listeners call it for keys that leave
     * the overlay.
     */
    private fun dismiss() {
        backAction.run()
        nextView()?.let {
            val connection = BaseInputConnection(it, true)
            Utils.postHandler { connection.closeConnection() }
        }
        isFocusLocked = false
        hideOverlay()
    }

    /**
     * Runs whatever takePendingAction returns, and does nothing when it returns null.
     */
    private val backAction: Runnable = Runnable {
        takePendingAction()?.run()
    }

    /**
     * Sets the focused or unfocused text color and the matching image tint on next, then redraws.
     */
    private fun updateFocusState(hasFocus: Boolean) {
        if (hasFocus) {
            nextTextView()?.setTextColor(TEXT_COLOR_FOCUSED)
            nextImageView?.colorFilter = focusedColorFilter
            invalidate()
        } else {
            nextTextView()?.setTextColor(TEXT_COLOR_NOT_FOCUSED)
            nextImageView?.colorFilter = unfocusedColorFilter
            invalidate()
        }
    }

    /**
     * The keep text color follows keep's focus. When keep gains focus, the countdown stops as in
     * resetAnimation, but next is drawn as unfocused instead of by its own focus.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            keepTextView?.setTextColor(TEXT_COLOR_FOCUSED)
            invalidate()
        } else {
            keepTextView?.setTextColor(TEXT_COLOR_NOT_FOCUSED)
            invalidate()
        }
        if (hasFocus) {
            currentAnimator()?.pause()
            currentAnimator()?.currentPlayTime = 0
            nextView()?.background = resources.getDrawable(tech.galvatix.player.R.drawable.uma_cuepoint_selector, null)
            updateFocusState(false)
        }
    }

    /**
     * Back, up and media keys act on key-up, while down and left act on any other action;
     * returning false for other keys lets the default handling run.
     */
    private val keepKeyListener = View.OnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                backAction.run()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                dismiss()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                dismiss()
                if (playerController.isPlaying()) {
                    playerController.pause()
                } else {
                    playerController.play()
                }
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
                event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            ) {
                // The seek direction goes under key 44, true for fast forward and false for
                // rewind.
                val fastForward = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                dismiss()
                val data = EventBundle().apply {
                    put(44, fastForward)
                }
                componentEventManager?.notify(10079, data)
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                dismiss()
                playerController.play()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                dismiss()
                playerController.pause()
                true
            } else {
                false
            }
        } else {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                dismiss()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                backAction.run()
                true
            } else {
                false
            }
        }
    }

    /**
     * While keep is active, back and up return false so the event propagates, down falls through,
     * and media keys change playback without dismissing.
     */
    private val nextKeyListener = View.OnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (!isKeepActive) {
                    // A first back during a running countdown only resets it; once the animator is
                    // null or paused, back runs the pending action.
                    if (currentAnimator() == null || currentAnimator()?.isPaused == true) {
                        backAction.run()
                    } else {
                        resetAnimation()
                    }
                    return@OnKeyListener true
                }
                false
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (!isKeepActive) {
                    dismiss()
                    return@OnKeyListener true
                }
                false
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right stops and rewinds the countdown whether or not keep is active.
                resetAnimation()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (!isKeepActive) dismiss()
                if (playerController.isPlaying()) {
                    playerController.pause()
                } else {
                    playerController.play()
                }
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
                event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            ) {
                if (!isKeepActive) dismiss()
                val fastForward = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                val data = EventBundle().apply {
                    put(44, fastForward)
                }
                componentEventManager?.notify(10079, data)
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!isKeepActive) dismiss()
                playerController.play()
                true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (!isKeepActive) dismiss()
                playerController.pause()
                true
            } else {
                false
            }
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && !isKeepActive) {
            dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Focus changes are ignored while the countdown animator runs, so its animated background is
     * not replaced; once the animator is paused or absent, they restyle next.
     */
    private val nextFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (currentAnimator() == null || currentAnimator()?.isPaused == true) {
            nextView()?.background = resources.getDrawable(tech.galvatix.player.R.drawable.uma_cuepoint_selector, null)
            updateFocusState(hasFocus)
        }
    }

    private companion object {
        const val TEXT_COLOR_FOCUSED: Int = -0x1000000
        const val TEXT_COLOR_NOT_FOCUSED: Int = -0x1
    }

    /**
     * The filters use the same values as the text colors and are applied with SRC_ATOP, so the
     * image tint changes together with the text.
     */
    private val focusedColorFilter = PorterDuffColorFilter(-0x1000000, PorterDuff.Mode.SRC_ATOP)
    private val unfocusedColorFilter = PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
}
