/*
 * Holds the restriction views in a strip and keeps its margins, orientation and visibility in step
 * with the player's screen state. It starts hidden and becomes visible on player event 11. On
 * component event 10007 it shows or hides itself from a Boolean in the event data. Player events
 * 4, 29, 30 and 31 all rerun updateLayout, which reads ScreenStateResolver afresh each time, so
 * the strip follows each screen-state change.
 */
package tech.galvatix.player.internal.feature.restrictions.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

internal class RestrictionContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    VisualComponent,
    PlayerEventListener,
    InternalPlayerEventListener,
    PlayerHolder {

    override val playerEvents: IntArray = intArrayOf(11, 12, 4, 31, 30, 29)

    override val componentEvents: IntArray = intArrayOf(10004, 10007, 10041, 10042, 10044)

    override lateinit var playerController: PlayerController

    init {
        visibility = GONE
    }

    /**
     * Margins come from dimension resources chosen per screen state, and reassigning layoutParams
     * makes the view request a new layout so the changed values take effect; for example,
     * FULLSCREEN_LANDSCAPE gets the _fullscreen top and horizontal margins, a horizontal row and
     * right-to-left direction.
     */
    private fun updateLayout() {
        val topMargin = resources.getDimensionPixelSize(
            when (ScreenStateResolver.getScreenState()) {
                ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_restriction_container_top_margin_fullscreen
                ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_restriction_container_top_margin_fullscreen_portrait
                else -> R.dimen.uma_restriction_container_top_margin
            },
        )
        val topParams = layoutParams as LinearLayout.LayoutParams
        topParams.topMargin = topMargin
        layoutParams = topParams

        val marginHorizontal = resources.getDimensionPixelSize(
            when (ScreenStateResolver.getScreenState()) {
                ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_restriction_container_horizontal_margin_fullscreen
                ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_restriction_container_horizontal_margin_fullscreen_portrait
                else -> R.dimen.uma_restriction_container_horizontal_margin
            },
        )
        val marginParams = layoutParams as LinearLayout.LayoutParams
        marginParams.marginStart = marginHorizontal
        marginParams.marginEnd = marginHorizontal
        layoutParams = marginParams

        // When isFP() is true the children stack vertically in left-to-right direction; otherwise
        // they form a row laid out right-to-left, so the first child lands at the right edge.
        orientation = if (ScreenStateResolver.isFP()) {
            VERTICAL
        } else {
            HORIZONTAL
        }
        layoutDirection = if (ScreenStateResolver.isFP()) {
            LAYOUT_DIRECTION_LTR
        } else {
            LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Builds a new instance on each read, spanning the parent's full width with height wrapping
     * the restriction views.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> updateLayout()

            11 -> visibility = VISIBLE

            10007 -> {
                // Hidden only when key 11 holds true; null data, a missing key or a non-Boolean
                // value all leave the container visible.
                visibility = if (data?.get(11) as? Boolean == true) GONE else VISIBLE
            }

            29,
            30,
            31,
            -> updateLayout()
        }
    }
}
