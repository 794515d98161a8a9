/*
 * Holds theme brushes; trial defaults to a horizontal gradient between two fixed colours.
 */
package one.premier.composeatomic.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class PremierGradients(
    val trial: Brush = Brush.horizontalGradient(
        listOf(
            Color(0xFFFFD600),
            Color(0xFFFF7B00)
        )
    )
)
