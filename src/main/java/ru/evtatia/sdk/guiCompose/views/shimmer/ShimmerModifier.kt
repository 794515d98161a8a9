/*
 * Adds a shimmer background that follows the element's measured size. onSizeChanged stores the
 * size in remembered state, and the new size then rebuilds the brush.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerBackground(shape: Shape = RectangleShape): Modifier = composed {
    // The size starts at zero, so until the first measurement the band travels only from −400 to
    // 0.
    var showShimmer by remember { mutableStateOf(IntSize.Zero) }
    val brush = shimmerBrush(showShimmer)
    onSizeChanged { showShimmer = it }
        .background(brush = brush, shape = shape)
}
