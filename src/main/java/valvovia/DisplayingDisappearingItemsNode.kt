/*
 * Draws a lazy layout animator's disappearing items before the node's own content, shifting each
 * item's graphics layer so its top-left lands at the item's final offset. On attach the node
 * stores itself in the animator's j, and on detach it resets the animator. Equality and hashing
 * follow the animator. The animator must be set before attach, drawing or hashing, since each of
 * these dereferences it with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode

public class DisplayingDisappearingItemsNode : Modifier.Node(),
    DrawModifierNode {
  @JvmField
  public var animator: LazyLayoutItemAnimator<*>? = null

  override fun ContentDrawScope.draw() {
    // Items without a layer are skipped and draw nothing.
    val items = animator!!.disappearingItems
    for (i in 0 until items.size) {
      val item = items[i]
      val layer = item.layer
      if (layer != null) {
        val dstOffset = item.finalOffset
        // Example: layer top-left x 10 and final offset x 40 give dX 30, so the layer is drawn 30
        // pixels to the right.
        val dX = dstOffset.x - layer.topLeft.x.toFloat()
        val dY = dstOffset.y - layer.topLeft.y.toFloat()
        drawContext.transform.translate(dX, dY)
        try {
          drawLayer(layer)
        } finally {
          // The undo runs even if drawLayer throws, so the next item and the content are not drawn
          // with a leftover shift.
          drawContext.transform.translate(-dX, -dY)
        }
      }
    }
    // The content is drawn last, so it paints over the disappearing items.
    drawContent()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DisplayingDisappearingItemsNode) {
      return false
    }
    return animator == other.animator
  }

  override fun hashCode(): Int = animator!!.hashCode()

  override fun onAttach() {
    animator!!.j = this
  }

  override fun onDetach() {
    animator!!.reset()
  }

  override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"
}
