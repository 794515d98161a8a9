/*
 * Supplies Compose parent data carrying an alignment. An existing ScaffoldParentData is returned
 * unchanged, and its alignment is not touched. Otherwise a new ScaffoldParentData is created
 * holding this modifier's alignment.
 */
package valvovia

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class AlignmentParentDataModifier(
    private val alignment: Alignment,
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? ScaffoldParentData) ?: ScaffoldParentData().apply {
            this.alignment = this@AlignmentParentDataModifier.alignment
        }
}
