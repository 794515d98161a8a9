/*
 * Attaches alignment parent data to a scaffold child.
 */
package me.onebone.toolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * A [ParentDataModifier] that provides [Alignment] parent data.
 */
internal class ScaffoldChildAlignmentModifier(
  val alignment: Alignment
) : ParentDataModifier {
  /**
   * Existing ScaffoldParentData is kept unchanged and this alignment is ignored; new data is
   * created only when none exists.
   */
  override fun Density.modifyParentData(parentData: Any?): Any =
    (parentData as? ScaffoldParentData)
      ?: ScaffoldParentData(alignment)
}
