/*
 * Draws a focusable, clickable row holding a checkbox, an 8 dp gap and a label. Focus is tracked
 * in remembered state seeded from initiallyFocused, and that state drives the row background and
 * the checkbox and text colours. When enabled is false the row drops to half opacity, and clicks
 * are handled only if enabled is true and onCheckedChange is non-null. The row never changes
 * checked itself: a click reports the negated value, and the caller must pass the new value back
 * in.
 */
package valvovia

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.H4
import one.premier.composeatomic.tv.widgets.PremierCheckBox

/**
 * Row of the large checkbox: highlighted while focused, dimmed when disabled.
 */
@Composable
fun PremierCheckBoxLargeContent(
    modifier: Modifier,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    checked: Boolean,
    initiallyFocused: Boolean,
    label: String
) {
    // remember keeps the first initiallyFocused value; later changes to that parameter are
    // ignored, and only focus events update the state.
    val isFocused = remember { mutableStateOf(initiallyFocused) }
    // The caller's modifier comes first, and clip precedes background, so the focus highlight is
    // cut to the large checkbox shape.
    val finalModifier = modifier
        .onFocusChanged { state -> isFocused.value = state.isFocused }
        .then(
            Modifier.alpha(
                if (enabled) 1.0f else 0.5f
            )
        )
        .then(Modifier.height(38.dp))
        .then(Modifier.clip(PremierTheme.shapes.premierCheckBoxShapeLarge))
        .then(
            if (isFocused.value) {
                Modifier.background(PremierTheme.colors.colorControlPrimary)
            } else {
                Modifier
            }
        )

    // Feeds clickable's enabled flag, so a disabled row or a missing callback makes the row ignore
    // clicks.
    val hasValidCallback = if (enabled && onCheckedChange != null) {
        true
    } else {
        false
    }

    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current

    Row(
        modifier = finalModifier
            .then(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = hasValidCallback,
                    onClick = {
                        if (onCheckedChange != null) {
                            // The new value is the opposite of the current one: checked = false
                            // sends true.
                            onCheckedChange.invoke(!checked)
                        }
                    }
                )
            )
            .then(Modifier.padding(horizontal = 14.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PremierCheckBox(checked, isFocused.value)
        AtomSpace(width = 8.dp)

        val textColor = if (isFocused.value) {
            PremierTheme.colors.colorTextContrast
        } else {
            PremierTheme.colors.colorText
        }
        H4(label, color = textColor)
    }
}
