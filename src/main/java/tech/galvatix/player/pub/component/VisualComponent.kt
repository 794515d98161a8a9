package tech.galvatix.player.pub.component

import android.widget.FrameLayout

/**
 * A component with a view, added to the player's layout with [frameLayoutParams].
 */
interface VisualComponent : Component {
    val frameLayoutParams: FrameLayout.LayoutParams
}
