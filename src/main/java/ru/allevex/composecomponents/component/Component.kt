/*
 * Draws a 30 dp tall box labelled "Component". The size tier sets its width and font size, and the
 * style sets its text color. The color scheme is read once and shared by the text color choice and
 * by the setColor call made in drawBehind, which runs in the draw phase behind the text.
 */
package ru.allevex.composecomponents.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.allevex.shared.component.ComponentSize
import ru.allevex.shared.component.ComponentStyle
import ru.allevex.tokens.theme.localAppColor

@Composable
internal fun Component(
    style: ComponentStyle,
    size: ComponentSize,
    modifier: Modifier = Modifier,
) {
    // A composition local can be read only during composition, so it is read here and captured,
    // because the drawBehind lambda below runs outside composition.
    val appColorScheme = localAppColor.current

    // Only the width changes with the tier (L 100, M 90, S 80 dp), and the height stays 30 dp for
    // every size.
    val currentSize = when (size) {
        ComponentSize.L -> DpSize(width = 100.dp, height = 30.dp)
        ComponentSize.M -> DpSize(width = 90.dp, height = 30.dp)
        ComponentSize.S -> DpSize(width = 80.dp, height = 30.dp)
    }

    // Font size drops by 2 sp per tier, from 12 sp at L to 8 sp at S, following the narrower
    // widths.
    val textSize = when (size) {
        ComponentSize.L -> 12.sp
        ComponentSize.M -> 10.sp
        ComponentSize.S -> 8.sp
    }

    val currentTextColor = when (style) {
        ComponentStyle.PRIMARY -> appColorScheme.content.solid.primary
        ComponentStyle.SECONDARY -> appColorScheme.content.solid.secondary
    }

    Box(
        modifier = modifier
            .size(currentSize)
            .drawBehind {
                setColor(
                    color = style,
                    appColorScheme = appColorScheme,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Component",
            color = currentTextColor,
            fontSize = textSize,
        )
    }
}
