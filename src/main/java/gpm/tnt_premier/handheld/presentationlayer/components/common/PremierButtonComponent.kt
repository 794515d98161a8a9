/*
 * Draws a full-width gold button, or a progress spinner in its place. The holder's state decides
 * which: Pending shows only the spinner, Disabled shows a grey button that ignores taps, and
 * Enabled calls onClick. The state is Compose state, so setting it from the caller redraws the
 * button. The default holder is remembered per call site and starts Disabled, so a caller must
 * pass its own holder to enable the button.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gpm.tnt_premier.R

@Composable
fun PremierButtonComponent(
    holder: PremierButtonStateHolder = remember { PremierButtonStateHolder() },
    text: String,
    onClick: () -> Unit,
    horizontal: Dp = 0.dp,
    top: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    val goldColor = colorResource(id = R.color.light_gold)
    val grayColor = colorResource(id = R.color.color_bnt_disabled)


    // Top padding is applied before horizontal padding; both sit inside the caller's modifier.
    val padding = Modifier.padding(top = top).padding(horizontal = horizontal)
    val minButtonHeight = dimensionResource(R.dimen.premier_button_min_height)

    val widthModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    // The caller's modifier comes first, so anything it adds wraps outside the padding and width
    // settings.
    val containerModifier = modifier
        .then(padding)
        .then(widthModifier)

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center
    ) {

        // While pending the button leaves the layout, so the box holds only the centred spinner.
        if (holder.state == PremierButtonState.Pending) {
            CircularProgressIndicator(color = goldColor)
        } else {

            val buttonModifier = Modifier
                .defaultMinSize(minHeight = minButtonHeight)
                .fillMaxWidth()

            // Every state other than Enabled gives a greyed, non-clickable button.
            val isClickable = holder.state == PremierButtonState.Enabled


            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = isClickable,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = goldColor,
                    disabledBackgroundColor = grayColor
                )
            ) {
                Text(
                    "$text",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            }
        }

    }
}
