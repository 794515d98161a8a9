/*
 * Concrete age badge that listens to player events 27 and 28 and component event 10007 on top of
 * the parent's lists. Events 27 and 28 switch between the fullscreen and regular layouts and
 * redraw a badge that is still active. Event 10007 hides or reveals the badge.
 */
package tech.galvatix.player.components.age

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.pub.statistic.EventBundle

internal class AgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractAgeRestrictionComponent(context, attrs, defStyleAttr) {

    private var isFullscreenMode: Boolean = false

    override val playerEvents: IntArray =
        super.playerEvents + intArrayOf(27, 28)

    override val componentEvents: IntArray =
        super.componentEvents + intArrayOf(10007)

    override fun onEvent(eventCode: Int, data: EventBundle?) {
        // The parent handles the bundle first, so its state is current before the checks below.
        super.onEvent(eventCode, data)
        when (eventCode) {
            27 -> {
                isFullscreenMode = true
                if (isShownRestriction && !isTimeEnded) show()
            }
            28 -> {
                isFullscreenMode = false
                if (isShownRestriction && !isTimeEnded) show()
            }
            10007 -> {
                (data?.get(4) as? Boolean)?.let {
                    // The badge is hidden when the flag is true or no badge applies. A missing
                    // Boolean leaves visibility unchanged.
                    visibility = if (it || !isShownRestriction) GONE else VISIBLE
                }
            }
        }
    }

    override val layout: Int
        get() = if (isFullscreenMode) R.layout.uma_age_restriction_fullscreen
        else R.layout.uma_age_restriction

    override fun getId(): Int = R.id.uma_age_restriction_root
}
