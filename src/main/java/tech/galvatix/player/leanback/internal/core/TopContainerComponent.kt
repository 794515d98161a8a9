/*
 * A FrameLayout used as a visual component that spans its parent's full width and is only as tall
 * as its content.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import tech.galvatix.player.pub.component.VisualComponent

internal class TopContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent {
    /**
     * A new LayoutParams object is built on every read.
     */
    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
