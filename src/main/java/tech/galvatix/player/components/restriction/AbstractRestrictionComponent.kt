/*
 * Shows a restriction notice as a FrameLayout overlay and can hide it again after a timeout.
 * Player events 4, 11 and 13 and component events 10041, 10042, 10044 and 10004 reach onEvent,
 * which resets state, calls the subclass's parseRestrictionData or show, and clears child views.
 * showWithHiding and stopHiding share one main-thread Handler, and a positive restrictionShowTime
 * cancels any pending hide before posting a new one, so only the latest timeout removes the views
 * and sets isTimeEnded. isFirstPlay limits automatic showing on event 11 to the first one after
 * event 4, 13 or 10041.
 */
package tech.galvatix.player.components.restriction

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Common user restriction view supports displaying a text notification for user.
 * Inherit to implement custom restriction types logic.
 */
abstract class AbstractRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(4, 11, 13)
    override val componentEvents: IntArray = intArrayOf(
        10041,
        10042,
        10044,
        10004
    )

    abstract val layout: Int

    abstract fun parseRestrictionData(data: EventBundle?)
    abstract fun show()

    /**
     * Whether the restriction is shown when playback starts.
     */
    var isShownRestriction = false
    var restrictionText = ""
    /**
     * Hide delay in milliseconds given to postDelayed. A value of 0 or less keeps the notice until
     * another event clears it, and a value of exactly 0 also makes event 13 clear it at once.
     */
    var restrictionShowTime: Long = 0L
    private val hideHandler = Handler(context.mainLooper)
    private var isFirstPlay = true
    var isTimeEnded = false

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            11 -> {
                // Only the first event 11 since the last reset shows the notice. Later ones leave
                // the notice as it is, unless isShownRestriction is false.
                if (isShownRestriction && isFirstPlay) {
                    showWithHiding()
                } else if (!isShownRestriction) {
                    removeAllViews()
                }
                isFirstPlay = false
            }
            4 -> {
                isFirstPlay = true
                removeAllViews()
                parseRestrictionData(data)
            }
            13 -> {
                isFirstPlay = true
                isTimeEnded = false
                if (restrictionShowTime == 0L)
                    removeAllViews()
            }
            10041 -> {
                removeAllViews()
                isFirstPlay = true
                stopHiding()
            }
            10044, 10042 -> showWithHiding()
            10004 -> stopHiding()
        }
    }

    fun showWithHiding() {
        show()

        if (restrictionShowTime > 0L) {
            stopHiding()
            hideHandler.postDelayed({
                removeAllViews()
                isTimeEnded = true
            }, restrictionShowTime)
        }
    }

    fun stopHiding() {
        // Passing null removes every callback and message on this handler, so a hide posted
        // earlier never runs.
        hideHandler.removeCallbacksAndMessages(null)
        isTimeEnded = false
    }

}
