/*
 * Draws a 100 dp tall box whose label shows the enabled flag. The size tier sets its width and
 * typography, and the style sets its text color. The flag changes only the label text, and nothing
 * else here reads it. The color scheme is read once during composition and passed to both the text
 * color choice and setColor inside drawBehind.
 */
package ru.allevex.composecomponents.component2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

import ru.allevex.shared.component2.Component2Size
import ru.allevex.shared.component2.Component2Style
import ru.allevex.tokens.theme.localAppColor
import ru.allevex.tokens.tokens.semantic.typography.AppTypography
import ru.allevex.tokens.typography.toTextStyle

@Composable
internal fun Component2(
    style: Component2Style,
    size: Component2Size,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val appColorScheme = localAppColor.current

    // L jumps to 200 dp, while M and S step down by only 10 dp, and the height is fixed at 100 dp
    // below.
    val currentWidth = when (size) {
        Component2Size.L -> 200.dp
        Component2Size.M -> 90.dp
        Component2Size.S -> 80.dp
    }

    val currentTypography = when (size) {
        Component2Size.L -> AppTypography.BodyStatic.bodyStatic16Regular
        Component2Size.M -> AppTypography.BodyStatic.bodyStatic14Regular
        Component2Size.S -> AppTypography.BodyStatic.bodyStatic12Regular
    }

    // For example, isEnabled = false gives the label "Component (isEnabled = false)".
    val textData = "Component (isEnabled = $isEnabled)"
    // Turns the typography token into the TextStyle passed to Text, which sets the font through
    // style rather than a bare font size.
    val textStyle = currentTypography.toTextStyle()

    val currentTextColor = when (style) {
        Component2Style.PRIMARY -> appColorScheme.content.solid.primary
        Component2Style.SECONDARY -> appColorScheme.content.solid.secondary
    }

    Box(
        modifier = modifier
            .size(
                width = currentWidth,
                height = 100.dp,
            )
            .drawBehind {
                setColor(
                    color = style,
                    appColorScheme = appColorScheme,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = textData,
            color = currentTextColor,
            style = textStyle,
        )
    }
}
