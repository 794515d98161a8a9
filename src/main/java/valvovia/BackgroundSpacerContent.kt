/*
 * Fills all the space its parent allows with a flat block of backgroundColor, drawn as a Spacer
 * inside an animated-visibility scope.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public class BackgroundSpacerContent(public val backgroundColor: Color) {
    @Composable
    public fun AnimatedVisibilityScope.Content() {
        // The Spacer has no content of its own, so what shows is only the colour from background.
        Spacer(
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
        )
    }
}
