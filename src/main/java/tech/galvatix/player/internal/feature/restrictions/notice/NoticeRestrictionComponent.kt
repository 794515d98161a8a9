/*
 * Supplies the notice-restriction view on top of AbstractNoticeRestrictionComponent, passing the
 * optional EventManager through to it, choosing a layout per screen state and widening the
 * inherited event subscriptions.
 */
package tech.galvatix.player.internal.feature.restrictions.notice

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

internal class NoticeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    eventManager: EventManager? = null,
) : AbstractNoticeRestrictionComponent(context, attrs, defStyleAttr, eventManager) {

    override fun getId(): Int = R.id.uma_notice_restriction_root

    override fun getLayout(): Int {
        return when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_PORTRAIT -> R.layout.uma_notice_restriction_fp
            ScreenState.FULLSCREEN_LANDSCAPE -> R.layout.uma_notice_restriction_fullscreen
            else -> R.layout.uma_notice_restriction
        }
    }

    /**
     * Evaluated once at construction as the parent's player events plus 27 and 28; plus returns a
     * new array, so the parent's own list stays unchanged.
     */
    override val playerEvents: IntArray = super.playerEvents
        .plus(
            intArrayOf(
                27,
                28,
            ),
        )

    /**
     * Adds component event 10007 to the parent's component events in the same way, again as a new
     * array built at construction.
     */
    override val componentEvents: IntArray = super.componentEvents
        .plus(
            intArrayOf(
                10007,
            ),
        )
}
