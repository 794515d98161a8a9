/*
 * Holds a button's shape, colors, height, optional text appearance and indicator dimensions as one
 * immutable value compared field by field.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class AtomButtonAttributes(
    val shape: RoundedCornerShape,
    val textColor: Color,
    val backgroundTint: Color,
    val height: Dp,
    val textAppearance: Int?,
    val indicatorSize: Dp,
    val indicatorThick: Dp
)
