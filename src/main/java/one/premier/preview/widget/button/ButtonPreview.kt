/*
 * Shows a column of buttons for button variants, and each tap passes a Route to the caller's
 * onNavigate callback. The three size buttons all send Route.ButtonSizePreview, so they share one
 * destination, while the last sends Route.ReactionButtonPreview.
 */
package one.premier.preview.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.preview.Route
import one.premier.ui_lib.widgets.button.Button

@Composable
fun ButtonPreview(onNavigate: (route: Route) -> Unit) {
    // Arrangement.Top stacks children from the top with no built-in gap, so the explicit 16dp
    // Spacers between buttons provide all of the spacing.
    Column(verticalArrangement = Arrangement.Top) {
        Button(
            text = "Large Button",
            onClick = { onNavigate(Route.ButtonSizePreview) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            text = "Medium Button",
            onClick = { onNavigate(Route.ButtonSizePreview) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            text = "Small Button",
            onClick = { onNavigate(Route.ButtonSizePreview) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            text = "Reaction Button",
            onClick = { onNavigate(Route.ReactionButtonPreview) }
        )
    }
}
