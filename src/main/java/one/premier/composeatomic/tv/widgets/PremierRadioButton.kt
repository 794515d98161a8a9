/*
 * Draws a 14dp radio circle on a Canvas: a stroked outline plus a filled centre dot whose radius
 * animates with `checked`. `PremierRadioButton` picks theme colors and hands them to
 * `CustomRadioButton` through `RadioButtonDefaults.colors`. Input handling exists only when
 * `onClick` is non-null; then the canvas gets the minimum interactive size and a `selectable` with
 * an unbounded ripple.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PremierRadioButton(checked: Boolean, enabled: Boolean, onClick: (() -> Unit)? = null) {
    // While enabled, selected and unselected share `colorControlSecondary`, so the checked state
    // shows only through the dot. While disabled, the primary and contrast colors are used
    // instead.
    val selectedColor = if (enabled) {
        PremierTheme.colors.colorControlSecondary
    } else {
        PremierTheme.colors.colorControlPrimary
    }
    val unselectedColor = if (enabled) {
        PremierTheme.colors.colorControlSecondary
    } else {
        PremierTheme.colors.colorControlContrast
    }
    // `disabledColor` is picked from `checked`, so a disabled button keeps the same per-state
    // color computed above. A null `interactionSource` makes the callee remember its own.
    CustomRadioButton(
        checked = checked,
        modifier = Modifier,
        onClick = onClick,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            disabledColor = if (checked) selectedColor else unselectedColor,
        ),
        interactionSource = null,
    )
}

@Composable
fun CustomRadioButton(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    colors: RadioButtonColors,
) {
    // `remember` keeps one source across recompositions, so press and ripple state are not lost on
    // every redraw.
    val usedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val radioSize = 14.dp
    val dotSize = 8.dp
    // The dot radius animates over 100ms between 4dp (half of the 8dp dot) and 0dp. The dot
    // therefore grows in when checked and shrinks away when unchecked.
    val extraCircleRadius =
        animateDpAsState(targetValue = if (checked) dotSize / 2 else 0.dp, tween(100))
    val strokeWidth = 1.dp
    val rippleRadius = 24.dp

    // This returns a State, and its `.value` is read inside the draw block, so color changes reach
    // the canvas.
    val radioColor = colors.radioColor(enabled, checked)
    // Without `onClick`, neither the minimum size nor `selectable` is applied. The canvas is then
    // exactly 14dp and carries no click or radio semantics.
    Canvas(
        modifier
            .let { if (onClick != null) it.minimumInteractiveComponentSize() else it }
            .let {
                if (onClick != null) {
                    it.selectable(
                        selected = checked,
                        interactionSource = usedInteractionSource,
                        indication = ripple(bounded = false, radius = rippleRadius),
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = onClick
                    )
                } else {
                    it
                }
            }
            .wrapContentSize(Alignment.Center)
            .requiredSize(radioSize)
    ) {
        // The outline radius is half of `radioSize`, i.e. 7dp.
        drawCircle(radioColor.value, (radioSize / 2).toPx(), style = Stroke(strokeWidth.toPx()))
        // `Dp.Hairline` is 0dp, so the fill is skipped once the unchecking animation reaches zero
        // radius.
        if (extraCircleRadius.value > Dp.Hairline) {
            drawCircle(
                radioColor.value,
                extraCircleRadius.value.toPx(),
                style = Fill
            )
        }
    }
}
