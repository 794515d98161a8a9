/*
 * A parent-data modifier that ignores the incoming parent data and returns noParentData.
 */
package valvovia

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

object NoParentDataModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = noParentData
}
