/*
 * Draws a full-width top bar that holds a back button over a soft gradient. Its height and the
 * button's start inset depend on whether the device is a tablet. The caller supplies the back
 * action, and the bar passes it on unchanged.
 */
package one.premier.ui.top.bar.handheld.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import one.premier.icons.arrows.ArrowLeft
import one.premier.icons.arrows.IconsArrows
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun RootView(
    isTablet: Boolean,
    onBackClick: () -> Unit,
) {
    // The outer box sets the bar's fixed height, and its children fill or align inside it.
    // TopStart is only the default position for children; the button overrides it with its own
    // alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (isTablet) {
                    80.dp
                } else {
                    64.dp
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Blurred gradient backdrop behind the back button
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(renderEffect = BlurEffect(5f, 5f))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            PremierTheme.colorScheme.bg.copy(alpha = 0.84f),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
        // The button is declared after the backdrop, so the Box draws it on top. CenterStart
        // centres it vertically in the 64 or 80 dp bar, and the start padding is 32 dp on tablets
        // or 16 dp on phones.
        ButtonSimple(
            modifier = Modifier
                .padding(start = if (isTablet) 32.dp else 16.dp)
                .align(Alignment.CenterStart),
            size = ButtonSimpleProperties.Size.M,
            type = ButtonSimpleProperties.Type.Ghost,
            state = ButtonSimpleProperties.State.Default,
            icon = IconsArrows.ArrowLeft,
            onClick = onBackClick,
        )
    }
}
