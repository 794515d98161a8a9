package one.premier.composeatomic.modifiers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder: a shimmering block of the given shape, [height] dp tall when given and
 * inset by [vertical] and [horizontal] dp.
 */
fun Modifier.placeholderKsize(
    height: Int? = null,
    vertical: Int = 0,
    horizontal: Int = 0,
    shape: Shape = RectangleShape,
): Modifier = padding(vertical = vertical.dp, horizontal = horizontal.dp)
    .then(if (height != null) Modifier.height(height.dp) else Modifier)
    .shimmerEffect(shape)
