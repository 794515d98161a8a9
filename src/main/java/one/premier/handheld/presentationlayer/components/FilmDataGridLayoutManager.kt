/*
 * Arranges items in a grid exactly like GridLayoutManager, except that vertical scrolling is
 * always disabled.
 */
package one.premier.handheld.presentationlayer.components

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

internal class FilmDataGridLayoutManager(
  context: Context,
  spanCount: Int,
  orientation: Int,
  reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  /**
   * Returning false means vertical drags never scroll the list, even when items overflow.
   */
  override fun canScrollVertically() = false
}
