/*
 * Draws a one-character symbol as a small accent text badge on a rounded, semi-transparent
 * secondary background.
 */
package one.premier.composeatomic.mobile.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.texts.AtomTextAccentS
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PayLabel(modifier: Modifier) {
    AtomTextAccentS(
        "\u20bd",
        modifier = modifier.background(
            color = PremierTheme.colors.colorBgSecondary.copy(alpha = 0.6f),
            RoundedCornerShape(3.dp)
        )
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}
