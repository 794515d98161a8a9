/*
 * Sizing and shape values for a cell, where implementers must supply shape and borderWidth and may
 * override the defaulted dimensions.
 */
package one.premier.ui.mobile.widgets.cell

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
interface CellTokens {
    val height: Dp get() = 48.dp
    val shape: Shape
    val borderWidth: Dp
    val spaceHorizontal: Dp get() = 12.dp
    val paddingHorizontal: Dp get() = 16.dp
    val notificationSize: Dp get() = 20.dp
    val notificationRadius:Dp get() = 10.dp

}
