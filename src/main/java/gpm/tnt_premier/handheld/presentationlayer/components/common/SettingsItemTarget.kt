/*
 * Draws a full-width, tappable settings row with a label at the start and a tinted forward arrow
 * at the end, plus a preview. Spacing, text style and arrow height default to Premier theme
 * values. A tap anywhere on the row calls onClick, which does nothing by default.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import gpm.tnt_premier.R
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun SettingsItemTarget(
    text: String,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    style: TextStyle = PremierTheme.typography.textSettingsItem,
    arrowHeight: Dp = PremierTheme.dimensions.arrowHeight,
    onClick: () -> Unit = {},

    ) {
    // Because fillMaxWidth comes before clickable, the tap target spans the whole row width,
    // including the children's padding. SpaceBetween pushes the label to the start edge and the
    // arrow to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only start, top and bottom padding are set here, and the arrow's end padding
            // supplies the far-edge gap. The explicit color overrides any color carried in style.
            Text(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    bottom = verticalPadding),
                text = text,
                style = style,
                color = PremierTheme.colors.colorText)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // A null content description marks the arrow as decorative for accessibility services.
            // Its height is fixed by arrowHeight, and ContentScale.Fit keeps the drawable's aspect
            // ratio within that height.
            Image(
                modifier = Modifier
                    .padding(
                        top = verticalPadding,
                        end = horizontalPadding,
                        bottom = verticalPadding)
                    .height(arrowHeight),
                painter = painterResource(id = R.drawable.ic_arrow_forward_gray),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(PremierTheme.colors.colorIconSecondary)
            )
        }
    }
}

@Composable
@Preview
fun SettingsItemTargetPreview() {
    SettingsItemTarget(text = "preview")
}
