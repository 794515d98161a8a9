/*
 * Draws a small round radio indicator as a single Box. Its look comes entirely from a Modifier
 * chain that changes with the checked and enabled flags, and it has no child content.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme

@Composable
@Preview
fun AtomRadioButton(
    size: Dp = 10.dp,
    padding: Dp = 5.dp,
    checked: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here: clickable comes before the size, so the tap area is the same
    // size-by-size square. Clipping comes before each background, so every fill is drawn as a
    // circle.
    Box(
        modifier = Modifier
            .run {
                // A disabled button gets no clickable modifier at all, so onClick is never
                // attached and taps are ignored.
                if (enabled) {
                    clickable(onClick = onClick)
                } else {
                    this
                }
            }
            .width(size)
            .height(size)
            .run {
                // Checked draws a primary-colored disc, insets it by padding on every side, then
                // fills the inner circle with colorIconTertiary. With the defaults, size 10 and
                // padding 5, the inner circle is 10 - 2*5 = 0 dp wide, so only the primary disc
                // shows. The 999.dp corner radius is larger than any half-size used here, so each
                // shape renders as a full circle.
                if (checked) {
                    clip(RoundedCornerShape(999.dp))
                        .then(
                            Modifier
                                .background(PremierTheme.colors.colorControlPrimary)
                                .padding(padding)
                        )
                        .clip(RoundedCornerShape(999.dp))
                        .background(PremierTheme.colors.colorIconTertiary)
                } else {
                    // When unchecked, only the outline changes with enabled. Disabled uses the
                    // same border color at 40% alpha. The checked branch ignores enabled for its
                    // colors.
                    val colorBorder =
                        if (enabled) PremierTheme.colors.colorBorder
                        else PremierTheme.colors.colorBorder.copy(alpha = 0.4f)
                    border(1.dp, colorBorder, RoundedCornerShape(999.dp))
                }
            }
    )
}
