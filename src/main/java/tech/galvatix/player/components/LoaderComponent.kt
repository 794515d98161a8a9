/*
 * Shows an indeterminate white progress spinner centred in the player. It removes itself through
 * the supplied unregister function as soon as player event 21 or 24 arrives.
 */
package tech.galvatix.player.components

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

import tech.galvatix.player.R
import tech.galvatix.player.common.utils.extension.color
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class LoaderComponent(
    context: Context,
    private val unregisterFun: Component.() -> Unit
) : ProgressBar(context), VisualComponent, PlayerEventListener {

    // the loader removes itself on either of these player events
    override val playerEvents: IntArray = arrayOf(
        24,
        21
    ).toIntArray()

    /**
     * Builds a new params object on every read, sized from dimension resources and centred.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height),
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width),
            Gravity.CENTER
        )

    init {
        isIndeterminate = true
        // The white tint is applied only if the bar has an indeterminate drawable.
        indeterminateDrawable?.color(Color.WHITE)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            21, 24 -> {
                unregisterFun()
            }
        }
    }
}
