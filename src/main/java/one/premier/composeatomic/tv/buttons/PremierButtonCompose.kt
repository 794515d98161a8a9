/*
 * Draws a themed TV button that either shows a clickable text button or, while the action is
 * pending, a loading spinner in its place. The state parameter picks the branch: Enabled and
 * Disabled share one Material Button, and Pending swaps it for a padded Box with a progress
 * indicator. processingViewButtonColors supplies the default button colors from the theme.
 */
package one.premier.composeatomic.tv.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.theme.PremierTheme

/**
 * The colors default is built from backgroundColor, so passing colors explicitly makes
 * backgroundColor have no effect. The padding, containerColor and indicatorColor parameters are
 * only read in the Pending branch.
 */
@Composable
fun PremierButtonCompose(
    text: String,
    modifier: Modifier = Modifier,
    state: PremierButtonState = PremierButtonState.Enabled,
    minHeight: Dp? = null,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    backgroundColor: Color = PremierTheme.colors.colorControlPrimary,
    colors: ButtonColors = processingViewButtonColors(backgroundColor),
    shape: RoundedCornerShape = PremierTheme.shapes.processingViewButtonShape,
    style: TextStyle = PremierTheme.typography.textBtnMediumStyle,
    containerColor: Color = PremierTheme.colors.colorBg,
    indicatorColor: Color = PremierTheme.colors.colorControlPrimary,
    onClick: () -> Unit
) {
    when (state) {
        // Both states render the same Button. Enabled is derived from state, so Disabled shows the
        // disabled colors and ignores clicks.
        PremierButtonState.Disabled, PremierButtonState.Enabled -> {
            // A null minHeight becomes Dp.Unspecified, so no minimum height is enforced.
            Button(
                modifier = modifier.defaultMinSize(minHeight = minHeight ?: Dp.Unspecified),
                onClick = onClick,
                enabled = state == PremierButtonState.Enabled,
                shape = shape,
                colors = colors
            ) {
                Text(
                    text = text,
                    style = style
                )
            }
        }
        // Pending replaces the button entirely: no text is shown and onClick is not wired.
        PremierButtonState.Pending -> {
            // The background is applied before the padding, so containerColor also fills the top
            // and bottom padding around the spinner.
            Box(
                modifier = modifier
                    .background(containerColor)
                    .padding(
                        top = paddingTop,
                        bottom = paddingBottom
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = indicatorColor)
            }
        }
    }
}

/**
 * The contentColor default comes from MaterialTheme rather than PremierTheme. Disabled text
 * defaults to white on the border color.
 */
@Composable
fun processingViewButtonColors(
    backgroundColor: Color = PremierTheme.colors.colorControlPrimary,
    contentColor: Color = MaterialTheme.colors.primary,
    disabledBackgroundColor: Color = PremierTheme.colors.colorBorder,
    disabledContentColor: Color = Color.White
) = ButtonDefaults.buttonColors(
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    disabledBackgroundColor = disabledBackgroundColor,
    disabledContentColor = disabledContentColor
)
