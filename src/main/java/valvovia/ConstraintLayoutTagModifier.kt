/*
 * Carries a string tag and layout id to a ConstraintLayout parent. The ConstraintLayout
 * parent-data interface reads both through the overridden properties. modifyParentData hands this
 * modifier itself over as the child's parent data.
 */
package valvovia

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutTagParentData

internal class ConstraintLayoutTagModifier(
    val tag: String,
    val layoutId: String,
    inspectorInfo: InspectorInfo.()->Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier, ConstraintLayoutTagParentData {

    override val constraintLayoutId: String get() = layoutId

    override val constraintLayoutTag: String get() = tag

    /**
     * Ignores any parent data passed in from other modifiers and returns this instance, so the
     * layout reads the tag and id from it.
     */
    public override fun Density.modifyParentData(parentData: Any?) = this@ConstraintLayoutTagModifier

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ConstraintLayoutTagModifier ?: return false
        return tag == otherModifier.tag
    }

    /**
     * Hashes the same single field that equals compares, so equal instances always land in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return "ConstraintLayoutTag(id=$tag)"
    }
}
