/*
 * Wraps Compose's Spacer to make a fixed-size empty gap that is never focusable. The call inside
 * passes a Modifier, so it goes to the library Spacer and not to this Dp overload. Both sizes
 * default to zero.
 */
package one.premier.ui.core.layout

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Spacer(height: Dp = 0.dp, width: Dp = 0.dp) =
    Spacer(
        Modifier
            .width(width)
            .height(height)
            .focusable(false)
    )
