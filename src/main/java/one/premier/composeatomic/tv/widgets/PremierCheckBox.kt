/*
 * Draws a small bordered square checkbox that shows a check drawable only while `checked` is true,
 * plus a large variant that puts the labelled content inside `ContentWithoutRippleFocusedAlpha`.
 * The caller owns the state: a click only reports the negated value through `onCheckedChange`, and
 * the box redraws when the caller passes the new `checked`.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.ContentWithoutRippleFocusedAlpha

@Composable
fun PremierCheckBox(
    checked: Boolean,
    isTertiary: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true
) {
    // Used both for the box and for the check image, so the icon always fills exactly the same
    // 14dp area that carries the border.
    val checkSize = 14.dp
    val checkedModifier = Modifier
        .size(checkSize)
    // The clickable modifier is built here and applied to the box only; a disabled box takes no
    // clicks.
    val boxModifier = onCheckedChange?.let { onCheckedChange ->
        checkedModifier.clickable(enabled = enabled) { onCheckedChange(!checked) }
    } ?: checkedModifier
    // Branch order sets priority: disabled beats tertiary, tertiary beats checked. For example, a
    // disabled checked box gets the contrast color at 0.4 alpha, not the accent.
    val borderColor = when {
        !enabled -> PremierTheme.colors.colorControlContrast.copy(alpha = 0.4f)
        isTertiary -> PremierTheme.colors.colorIconTertiary
        checked -> colorResource(id = R.color.color_accent)
        else -> PremierTheme.colors.colorControlContrast
    }
    Box(
        modifier = boxModifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // When unchecked, only the border is drawn; the image has a null content description, so
        // it adds no accessibility text.
        if (checked) {
            val icon = painterResource(id = one.premier.composeatomic.tv.R.drawable.ic_filter_check)
            Image(icon, contentDescription = null, modifier = checkedModifier)
        }
    }
}

@Composable
fun PremierCheckBoxLarge(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    enabled: Boolean = true,
    isTertiary: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Every argument is forwarded unchanged; this wrapper only adds the surrounding content
    // behaviour.
    ContentWithoutRippleFocusedAlpha {
        PremierCheckBoxLargeContent(
            modifier = modifier,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
            checked = checked,
            isTertiary = isTertiary,
            text = text
        )
    }
}
