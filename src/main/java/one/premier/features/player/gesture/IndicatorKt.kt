/*
 * Draws a vertical level bar: a 12 dp wide rounded track filling the parent's height, with a
 * contrast-coloured fill rising from the bottom in proportion to value over max.
 */
package one.premier.features.player.gesture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme

@Composable
fun Indicator(
    value: Float,
    max: Float
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(12.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(PremierTheme.colors.colorIconSecondary)
    ) {
        // The fill's height is value / max of the track, anchored at the bottom, so value 3 with
        // max 12 fills the lower quarter; the outer clip also rounds this fill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = value / max)
                .background(PremierTheme.colors.colorControlContrast)
                .align(Alignment.BottomCenter)
        )
    }
}
