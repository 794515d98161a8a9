/*
 * Draws a selectable radio row with a text label. Two public overloads take either a plain string
 * or an annotated string. In the Skeleton state they show a shimmer placeholder. In every other
 * state they pass the call to a shared row that holds a Radio and the caller's text. The row owns
 * all tap handling, so the Radio only shows the selected flag. The label colour depends on whether
 * the state is Default.
 */
package one.premier.ui.v3_1.mobile.molecules.radiobutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.molecules.radio.Radio
import one.premier.ui.v3_1.mobile.molecules.radio.RadioProperties
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * In this plain-string overload, onChange comes before selected. The AnnotatedString overload puts
 * onChange last, so positional calls to the two differ.
 */
@Composable
fun RadioButton(
    text: String,
    onChange: (Boolean) -> Unit,
    selected: Boolean = false,
    state: RadioProperties.State = RadioProperties.State.Default,
) {
    // Skeleton returns early, so no click handler or label is composed and onChange can never
    // fire.
    if (state == RadioProperties.State.Skeleton) {
        Skeleton()
    } else {
        RadioButtonImpl(selected = selected, state = state, onChange = onChange) { contentColor ->
            Text(
                text = text,
                style = PremierTheme.typography.body3,
                color = contentColor,
            )
        }
    }
}

@Composable
internal fun RadioButtonImpl(
    selected: Boolean,
    state: RadioProperties.State,
    onChange: (Boolean) -> Unit,
    textContent: @Composable (Color) -> Unit,
) {
    // Only Default is interactive. Any other state turns off the click and gives the label the
    // tertiary text colour.
    val isEnabled = state == RadioProperties.State.Default
    // remember keeps one interaction source across recompositions. With indication set to null,
    // taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled,
            onClick = { onChange(!selected) },
        ),
        horizontalArrangement = Arrangement.spacedBy(Spacing.x2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Radio gets no callback of its own, so it only shows the state it is given.
        Radio(
            modifier = Modifier,
            checked = selected,
            state = state,
            onCheckedChange = null,
        )
        val textColor = if (isEnabled) PremierTheme.colorScheme.text else PremierTheme.colorScheme.textTertiary
        textContent(textColor)
    }
}

/**
 * In this overload onChange is the last parameter, so callers can pass it as a trailing lambda.
 */
@Suppress("ComposableNaming")
@Composable
fun RadioButton(
    text: AnnotatedString,
    selected: Boolean = false,
    state: RadioProperties.State = RadioProperties.State.Default,
    onChange: (Boolean) -> Unit,
) {
    if (state == RadioProperties.State.Skeleton) {
        Skeleton()
    } else {
        RadioButtonImpl(selected = selected, state = state, onChange = onChange) { contentColor ->
            Text(
                text = text,
                style = PremierTheme.typography.body3,
                color = contentColor,
            )
        }
    }
}

@Composable
private fun Skeleton() {
    // A fixed-size rounded shimmer block, sized by RadioButtonTokens, stands in for both the
    // circle and the label.
    Spacer(
        modifier = Modifier
            .size(RadioButtonTokens.SKELETON_WIDTH, RadioButtonTokens.SKELETON_HEIGHT)
            .clip(RoundedCornerShape(CornerRadius.small3X))
            .shimmerEffect(startColor = PremierTheme.colorScheme.bgSecondary)
    )
}
