/*
 * Shows a full-screen black backdrop while the player is loading, and keeps a flag that all
 * instances share saying whether it is on. Player events drive it: 3 and 44 switch it on, 6
 * switches it off, and 21 switches it off unless an earlier 44 set keepLoader, which only 6
 * clears.
 */
package tech.galvatix.player.leanback.internal.core.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class LoaderOverlayComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PlayerEventListener, VisualComponent {
    /**
     * Флаг для того, чтобы при разрывах прелоадер оставался.
     */
    private var keepLoader = false

    override val playerEvents: IntArray = intArrayOf(3, 6, 44, 21)

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

    override fun onEvent(eventCode: Int, bundle: EventBundle?) {
        when (eventCode) {
            3 -> {
                isOverlayEnabled = true
                setBackgroundResource(R.color.uma_black)
            }
            6 -> {
                keepLoader = false
                isOverlayEnabled = false
                setBackgroundResource(android.R.color.transparent)
            }
            21 -> {
                if (!keepLoader) {
                    isOverlayEnabled = false
                    setBackgroundResource(android.R.color.transparent)
                }
            }
            // 44 sets keepLoader so that a later 21 leaves the backdrop up. For example, the order
            // 44, 21 stays black, while 44, 6, 21 ends transparent.
            44 -> {
                keepLoader = true
                isOverlayEnabled = true
                setBackgroundResource(R.color.uma_black)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching resets the shared flag so that readers stop seeing a loader that is off
        // screen. keepLoader is left as it is.
        isOverlayEnabled = false
    }

    /**
     * Because it lives in the companion, one value serves every instance and the last writer wins.
     */
    internal companion object {
        /**
         * Обращение к этому параметру позволяет потрогать реалтайм состояние прелоадера.
         */
        var isOverlayEnabled: Boolean = false
    }
}
