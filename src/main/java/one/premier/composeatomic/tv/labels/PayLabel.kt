/*
 * Draws a fixed label holding the ruble sign in the CaptionL style, on the theme badge colour with
 * 3dp rounded corners.
 */
package one.premier.composeatomic.tv.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.CaptionL

@Composable
fun PayLabel(
    modifier: Modifier
) {
    // The background comes before the padding, so the fill also covers the padded area around the
    // sign; callers must pass a modifier.
    CaptionL(
        text = "₽",
        modifier = modifier
            .background(
                PremierTheme.colors.colorBgBadge,
                shape = RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}
