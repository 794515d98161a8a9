/*
 * Shows the top-level preview menu as two buttons, Tokens and Widgets, stacked in a column. Each
 * button passes a Route to onNavigate and leaves the actual navigation to the caller.
 */
package one.premier.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.widgets.button.Button

@Composable
fun GeneralSystemPreview(onNavigate: (Route) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Button(
            text = "Tokens",
            onClick = {
                onNavigate(Route.TOKENS_GENERAL)
            }
        )

        // Fixed 16 dp gap between the buttons; Arrangement.Top adds no spacing of its own.
        Spacer(modifier = Modifier.height(16.dp))

        Button(
            text = "Widgets",
            onClick = {
                onNavigate(Route.WIDGETS)
            }
        )
    }
}
