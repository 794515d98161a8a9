/*
 * Holds fixed size and corner shape values for the checkbox-with-text skeleton in one immutable
 * object.
 */
package one.premier.ui.v3_1.mobile.molecules.checkboxtext

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.atoms.CornerRadius

@Immutable
object CheckboxTextTokens {
    val SKELETON_WIDTH: Dp = 66.dp
    val SKELETON_HEIGHT: Dp = 24.dp

    /**
     * The corner radius comes from the shared CornerRadius scale.
     */
    val SKELETON_ROUNDED_SHAPE: RoundedCornerShape = RoundedCornerShape(size = CornerRadius.small3X)
}
