/*
 * Shows a text label with a toggle switch beside it, or a shimmering placeholder box when the
 * state is Skeleton. The public composable picks one of the two private ones. The row version sets
 * the gap from the tablet flag and dims the label for every state except Default. Nothing is
 * stored here: checked, state and the callback pass straight to Toggle. The caller must therefore
 * keep checked and update it in onCheckedChange.
 */
package one.premier.ui.v3_1.mobile.molecule.toggletext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecule.toggle.Toggle
import one.premier.ui.v3_1.mobile.molecule.toggle.ToggleProperties
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun ToggleText(
    text: String,
    checked: Boolean = false,
    state: ToggleProperties.State? = ToggleProperties.State.Default,
    onCheckedChange: ((Boolean) -> Unit)? = {},
) {
    // Only Skeleton replaces the row. A null state falls through to ToggleTextImpl like any other
    // state.
    if (state == ToggleProperties.State.Skeleton) {
        Skeleton()
    } else {
        ToggleTextImpl(
            text = text,
            checked = checked,
            state = state,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
private fun Skeleton() {
    // The placeholder ignores text and checked. Its size comes from ToggleTextTokens, for example
    // 94 by 32 dp.
    Spacer(
        modifier = Modifier
            .size(
                width = ToggleTextTokens.SKELETON_WIDTH,
                height = ToggleTextTokens.SKELETON_HEIGHT,
            )
            .clip(RoundedCornerShape(CornerRadius.small3X))
            .shimmerEffect(PremierTheme.colorScheme.bgSecondary)
    )
}

@Composable
private fun ToggleTextImpl(
    text: String,
    checked: Boolean,
    state: ToggleProperties.State?,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // On phones takeIf yields null, so the elvis falls back to Spacing.x2. Tablets get the wider
    // Spacing.x3.
    val horizontalArrangement = Spacing.x3.takeIf {
        LocalDeviceScreenConfiguration.current.isTablet
    } ?: Spacing.x2

    val textStyle = PremierTheme.typography.body3
    // Disabled, null and any other non-Default state all take the else branch and get
    // textQuaternary.
    val textColor = when (state) {
        ToggleProperties.State.Default -> PremierTheme.colorScheme.text
        else -> PremierTheme.colorScheme.textQuaternary
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(horizontalArrangement),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = textColor,
            style = textStyle
        )

        // The state and callback are forwarded unchanged, so Toggle alone decides how Disabled or
        // a null callback behaves.
        Toggle(
            checked = checked,
            state = state,
            onCheckedChange = onCheckedChange
        )
    }
}
