/*
 * Merges two window insets by taking the larger value on each side, so content clears both.
 * Equality is order-sensitive: first must equal first and second must equal second.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.max

class UnionWindowInsets(val first: WindowInsets, val second: WindowInsets) :
  WindowInsets {
  /**
   * For example, 24 px left from one inset and 0 from the other gives 24.
   */
  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
    max(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection))

  override fun getTop(density: Density): Int =
    max(first.getTop(density), second.getTop(density))

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
    max(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection))

  override fun getBottom(density: Density): Int =
    max(first.getBottom(density), second.getBottom(density))

  override fun equals(other: Any?): Boolean =
    other is UnionWindowInsets && other.first == first && other.second == second

  /**
   * Matches equals by hashing both insets in order.
   */
  override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

  override fun toString(): String {
    return "($first ∪ $second)"
  }
}
