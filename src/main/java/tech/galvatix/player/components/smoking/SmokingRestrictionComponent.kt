/*
 * Concrete smoking notice that switches between a normal and a fullscreen layout. On top of its
 * parent's events it subscribes to events 27, 28 and 10007. In onEvent the base handling runs
 * first. Events 27 and 28 set the fullscreen flag and, while the notice is active and its time has
 * not ended, call show() again so the other layout is inflated. Event 10007 hides or restores the
 * view depending on a Boolean at bundle key 4.
 */
package tech.galvatix.player.components.smoking

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Smoking restriction view wrapper. This view delegate its base functionality to [AbstractSmokingRestrictionComponent].
 * Its layout depends on whether the player is in `FullScreen` mode.
 */
internal class SmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    eventManager: EventManager? = null
) : AbstractSmokingRestrictionComponent(context, attributeSet, defStyle, eventManager) {

    /**
     * Appends to the parent's list, so the parent's subscriptions are kept.
     */
    override val playerEvents: IntArray =
        super.playerEvents + intArrayOf(27, 28)

    override val componentEvents: IntArray =
        super.componentEvents + intArrayOf(10007)

    override fun getId(): Int = R.id.uma_smoking_restriction_root
    /**
     * Read each time show() inflates, so isFullscreenMode must be updated before show() is called,
     * which onEvent does.
     */
    override val layout: Int
        get() = if (isFullscreenMode) {
            R.layout.uma_smoking_restriction_fullscreen
        } else {
            R.layout.uma_smoking_restriction
        }

    /**
     * Starts false, so a first show before any 27 event uses the normal layout.
     */
    private var isFullscreenMode = false

    override fun onEvent(event: Int, data: EventBundle?) {
        // The parent handles the event first; the layout switch below then re-renders on top of
        // that.
        super.onEvent(event, data)
        when (event) {
            27 -> {
                isFullscreenMode = true
                if (isShownRestriction && !isTimeEnded) show()
            }

            28 -> {
                isFullscreenMode = false
                if (isShownRestriction && !isTimeEnded) show()
            }

            10007 -> {
                val isAd = data?.get(4) as? Boolean
                isAd?.let {
                    // If isAd is true the view is hidden. If isAd is false it is visible only when
                    // the notice is active. If key 4 holds no Boolean, visibility is left
                    // unchanged.
                    visibility = if (it || !isShownRestriction) GONE else VISIBLE
                }
            }
        }
    }
}
