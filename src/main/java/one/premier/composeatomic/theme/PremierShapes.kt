/*
 * Groups the theme's rounded-corner shapes; every field has a default radius, so a caller can
 * replace one shape with copy and keep the others.
 */
package one.premier.composeatomic.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class PremierShapes(
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val processingViewButtonShape: RoundedCornerShape = RoundedCornerShape(12.dp),
    val bottomSheetDialogShape: RoundedCornerShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    val dialogShape: RoundedCornerShape = RoundedCornerShape(24.dp),
    val cardBoxShape: RoundedCornerShape = RoundedCornerShape(12.dp),
    val premierCheckBoxShapeLarge: RoundedCornerShape = RoundedCornerShape(12.dp)
)
