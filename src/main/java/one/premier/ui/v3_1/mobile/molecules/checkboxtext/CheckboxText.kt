/*
 * Draws a checkbox with a one-line body2 label, or a shimmering placeholder when the state is
 * skeleton. The two public overloads differ only in label type. Each sends the skeleton state to
 * Skeleton and every other state to CheckboxTextImpl, passing the label as a lambda that receives
 * its text color. CheckboxTextImpl handles the row click and reports the flipped value through
 * onChange, so the caller owns checked and must pass the new value back.
 */
package one.premier.ui.v3_1.mobile.molecules.checkboxtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.checkbox.Checkbox
import one.premier.ui.v3_1.mobile.molecules.checkbox.CheckboxProperties.State
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun CheckboxText(
    text: String,
    checked: Boolean = false,
    state: State = State.Default,
    onChange: (Boolean) -> Unit,
) {
    // Skeleton is matched first, so the placeholder gets no click handler, label or checkbox.
    when (state) {
        State.Skeleton -> Skeleton()
        else -> CheckboxTextImpl(
            checked = checked,
            state = state,
            onChange = onChange,
            textContent = { color ->
                Text(
                    text = text,
                    style = PremierTheme.typography.body2,
                    color = color,
                    maxLines = 1,
                )
            }
        )
    }
}

/**
 * Works the same as the String overload, for styled text, with the same body2 style and
 * single-line limit.
 */
@Composable
fun CheckboxText(
    text: AnnotatedString,
    checked: Boolean = false,
    state: State = State.Default,
    onChange: (Boolean) -> Unit,
) {
    when (state) {
        State.Skeleton -> Skeleton()
        else -> CheckboxTextImpl(
            checked = checked,
            state = state,
            onChange = onChange,
            textContent = { color ->
                Text(
                    text = text,
                    style = PremierTheme.typography.body2,
                    color = color,
                    maxLines = 1,
                )
            }
        )
    }
}

@Composable
fun CheckboxTextImpl(
    checked: Boolean,
    state: State,
    onChange: (Boolean) -> Unit,
    textContent: @Composable (textColor: Color) -> Unit
) {
    // The whole row toggles the checkbox, but only in the default state
    val isEnabled = state == State.Default
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on checked and onChange, so the lambda is rebuilt when either changes and never flips
    // a stale value; with checked true, a click calls onChange(false).
    val onCheckboxClick = remember(checked, onChange) {
        { onChange(!checked) }
    }

    // indication = null turns off the press ripple, and when not enabled the row ignores clicks
    // entirely.
    Row(
        modifier = Modifier
            .clickable(
                enabled = isEnabled,
                indication = null,
                interactionSource = interactionSource,
                onClick = onCheckboxClick
            ),
        horizontalArrangement = Arrangement.spacedBy(Spacing.x2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row's state is passed on, so the box shows the same state that decides whether the
        // row is clickable.
        Checkbox(
            checked,
            state,
            null,
        )

        // The label always gets the theme text color, whatever the state.
        textContent(PremierTheme.colorScheme.text)
    }
}

@Composable
private fun Skeleton() {
    // Clip comes before shimmerEffect so the shimmer is drawn inside the rounded shape, and the
    // size comes from fixed tokens rather than from the label text.
    Spacer(
        Modifier
            .size(
                width = CheckboxTextTokens.SKELETON_WIDTH,
                height = CheckboxTextTokens.SKELETON_HEIGHT,
            )
            .clip(shape = CheckboxTextTokens.SKELETON_ROUNDED_SHAPE)
            .shimmerEffect(PremierTheme.colorScheme.bgSecondary),
    )
}
