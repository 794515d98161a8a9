/*
 * Keeps a bottom sheet's peek height equal to the bottom edge of the view it listens to, in
 * pixels, capped at PEEK_HEIGHT_DP scaled by screen density.
 */
package gpm.premier.component.presnetationlayer.dialogs

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class OnLayoutChangeListener(private val behavior: BottomSheetBehavior<FrameLayout>) :
  View.OnLayoutChangeListener {
  public companion object {
    public const val PEEK_HEIGHT_DP: Float = 512f
  }

  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    v ?: return
    // Peek height follows the layout's bottom, capped at PEEK_HEIGHT_DP
    val maxPeekHeight = (PEEK_HEIGHT_DP * v.context.resources.displayMetrics.density).toInt()
    behavior.peekHeight = bottom.coerceAtMost(maxPeekHeight)
  }
}
