/*
 * Shared component shapes; buttons use a rectangle with every corner rounded by 4 dp.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal object Shapes {
    val commonButtonShape: Shape = RoundedCornerShape(4.dp)
}
