/*
 * Corner shapes for the theme: 16 dp rounding for large surfaces and 4 dp for the processing-view
 * button.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class PremierShapes(
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val processingViewButtonShape: RoundedCornerShape = RoundedCornerShape(4.dp)
)
