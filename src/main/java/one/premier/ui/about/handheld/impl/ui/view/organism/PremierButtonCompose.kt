/*
 * Draws a themed action button that, depending on `PremierButtonState`, shows either a Material
 * `Button` with a text label or a centred progress spinner. Disabled and Enabled share one branch
 * and differ only in the `enabled` flag, which picks between the normal and disabled colours in
 * `colors`. Pending swaps the button for a `Box` with a spinner. `minWidth` and `minHeight` apply
 * only to the button, while `paddingTop`, `paddingBottom` and `backgroundColor` apply only to the
 * spinner.
 */
package one.premier.ui.about.handheld.impl.ui.view.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PremierButtonCompose(
  text: String,
  modifier: Modifier = Modifier,
  state: PremierButtonState = PremierButtonState.Enabled,
  minHeight: Dp? = null,
  minWidth: Dp? = null,
  paddingTop: Dp = 0.dp,
  paddingBottom: Dp = 0.dp,
  colors: ButtonColors =
      ButtonDefaults.buttonColors(
          backgroundColor = PremierTheme.colors.colorControlPrimary,
          contentColor = PremierTheme.colors.colorTextContrast,
          disabledBackgroundColor = PremierTheme.colors.colorControlDisabled,
          disabledContentColor = Color.White,
      ),
  shape: RoundedCornerShape = PremierTheme.shapes.processingViewButtonShape,
  style: TextStyle = PremierTheme.typography.textBtnMediumStyle,
  backgroundColor: Color = PremierTheme.colors.colorBg,
  indicatorColor: Color = PremierTheme.colors.colorControlPrimary,
  onClick: () -> Unit,
) {

  when (state) {
    // Disabled shares this branch, so it keeps the same size and shape as Enabled, but draws with
    // the disabled colours and ignores clicks.
    PremierButtonState.Disabled,
    PremierButtonState.Enabled -> {

      // A null `minWidth` or `minHeight` becomes `Dp.Unspecified`, so `defaultMinSize` sets no
      // minimum of its own in that direction. Passing `null` for `elevation` removes the button's
      // shadow.
      Button(
          onClick = { onClick() },
          modifier = modifier.defaultMinSize(minWidth ?: Dp.Unspecified, minHeight ?: Dp.Unspecified),
          enabled = state == PremierButtonState.Enabled,
          elevation = null,
          shape = shape,
          colors = colors,
      ) {
        Text(text = text, style = style)
      }
    }
    PremierButtonState.Pending -> {
      // The background is applied before the padding, so `backgroundColor` also fills the top and
      // bottom padding. In this state `onClick` is never wired up, so the spinner area does not
      // react to taps.
      Box(
          modifier
              .background(backgroundColor)
              .padding(top = paddingTop, bottom = paddingBottom),
          contentAlignment = Alignment.Center,
      ) {
        CircularProgressIndicator(color = indicatorColor)
      }
    }
  }
}
