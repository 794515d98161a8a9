/*
 * Subscribes only to player event 4. When that event arrives, it adds an empty FrameLayout with id
 * uma_caption_fragment_container to fragmentView. The frame is as wide as the caption fragment,
 * full height, and pushed to the right edge by a left margin. If fragmentView is not a ViewGroup,
 * nothing is added.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * This class creates fragment container for captions fragment
 */
internal class CaptionComponent(
    private val context: Context,
    private val fragmentView: View?
) : PlayerEventListener, PlayerHolder {

    override lateinit var playerController: PlayerController

    override val playerEvents = intArrayOf(4)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                val screenWidth = context.resources.displayMetrics.widthPixels
                val captionFragmentWidth = context.resources.getDimensionPixelOffset(R.dimen.uma_caption_fragment_width)

                val fragmentContainer: FrameLayout = FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(captionFragmentWidth, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                        // For example, a 1920 px screen and a 600 px caption width give leftMargin
                        // 1320, so the frame spans 1320 to 1920.
                        leftMargin = screenWidth - captionFragmentWidth
                    }
                    // The fixed id lets a fragment transaction find this frame as its container.
                    id = R.id.uma_caption_fragment_container
                }
                (fragmentView as? ViewGroup)?.addView(fragmentContainer)
            }
        }
    }
}
