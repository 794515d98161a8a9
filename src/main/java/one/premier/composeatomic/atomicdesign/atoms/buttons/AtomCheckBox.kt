/*
 * Draws a square checkbox, sized by size and rounded by cornerRadius. When checked it is a filled
 * box with a centered check-mark icon; otherwise it is an empty bordered box. It holds no state of
 * its own: the caller owns checked and updates it from the onClick callback.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun AtomCheckBox(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    cornerRadius: Dp = 8.dp,
    checked: Boolean = false,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit,
) {
    // onClick receives the current checked value, not the toggled one, so a caller that flips the
    // state must negate it. When the checkbox is disabled, no click handler is attached at all.
    val clickModifier = if (enabled) {
        modifier.clickable(
            onClick = { onClick(checked) }
        )
    } else {
        modifier
    }

    if (checked) {
        Box(
            modifier = clickModifier
                .width(size)
                .height(size)
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    color = if (enabled) {
                        PremierTheme.colors.colorControlPrimary
                    } else {
                        // A checked but disabled box uses the primary control color at 40% alpha.
                        PremierTheme.colors.colorControlPrimary.copy(alpha = 0.4f)
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_check_mark_16),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center),
            )
        }
    } else {
        // The unchecked box looks the same whether it is enabled or not; only the click handling
        // differs.
        Box(
            modifier = clickModifier
                .width(size)
                .height(size)
                .border(1.dp, PremierTheme.colors.colorBorder, RoundedCornerShape(cornerRadius)),
        )
    }
}
