/*
 * Wraps caller content in a flat Material Card whose shape, background colour and outer modifier
 * come from the parameters, defaulting to 24.dp rounded corners and the theme background colour;
 * the content sits in a padded Box.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme

@Composable
fun AtomCard(
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorBg,
    shape: Shape = RoundedCornerShape(24.dp),
    paddingValues: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = color,
        elevation = 0.dp
    ) {
        // Padding is applied inside the card, so the background covers it; padding passed in
        // modifier would sit outside the card instead.
        Box(modifier = Modifier.padding(paddingValues)) {
            content()
        }
    }
}
