/*
 * Draws a Material 3 button with the player's defaults: a 4 dp rounded shape, white text on
 * cerulean, a 36 dp minimum height, and disabled colours read from playerExtendedColors. Those
 * disabled colours follow whatever set the nearest CompositionPlayerColorsLocalProvider supplies,
 * or the light set when no provider encloses the button.
 */
package ru.renritec.player.ui.utils.button

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import ru.renritec.player.ui.utils.colors.CompositionPlayerColorsLocalProvider
import ru.renritec.player.ui.utils.colors.PlayerColor
import ru.renritec.player.ui.utils.colors.playerExtendedColors

private val buttonShape = RoundedCornerShape(4.dp)

/**
 * Marked non-restartable, so it gets no restart scope of its own and recomposes only as part of
 * its caller.
 */
@Composable
@NonRestartableComposable
fun PlayerButton(
    modifier: Modifier = Modifier,
    title: String,
    shape: Shape = buttonShape,
    enabled: Boolean = true,
    contentColor: Color = PlayerColor.white,
    containerColor: Color = PlayerColor.cerulean,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier
            .defaultMinSize(minHeight = 36.dp),
        shape = shape,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = MaterialTheme.playerExtendedColors.dividerColor,
            disabledContentColor = MaterialTheme.playerExtendedColors.tintOnSurface,
        ),
        onClick = onClick,
    ) {
        Text(text = title)
    }
}

@Composable
private fun PlayerButtonPreview() {
    CompositionPlayerColorsLocalProvider {
        PlayerButton(
            title = "Button",
            onClick = {}
        )
    }
}
