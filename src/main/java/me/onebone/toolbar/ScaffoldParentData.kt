/*
 * Mutable holder of a child's optional alignment, with equality and hashing based only on that
 * alignment.
 */
package me.onebone.toolbar

import androidx.compose.ui.Alignment

/**
 * Parent data associated with children.
 */
internal class ScaffoldParentData(
  var alignment: Alignment? = null
) {

  override fun toString(): String {
    return "ScaffoldParentData(alignment=${alignment})"
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true
    }

    if(other !is ScaffoldParentData) return false

    if(alignment != other.alignment) return false

    return true
  }

  override fun hashCode(): Int {
    // A null alignment hashes to 0, consistent with two null alignments being equal.
    return alignment?.hashCode() ?: 0
  }
}
