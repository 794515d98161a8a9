/*
 * Shows the token submenu as a column of two buttons, Typography and Colors. Each button reports
 * its Route through onNavigate. The screen holds no state and does no navigating itself.
 */
package one.premier.preview.tokens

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
fun TokensSystemPreview(onNavigate: (Route) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Button(
            text = "Typography",
            onClick = {
                onNavigate(Route.TOKENS_TYPOGRAPHY)
            }
        )

        // Uses the same 16 dp gap as the top-level preview menu, so both menus space their buttons
        // alike.
        Spacer(modifier = Modifier.height(16.dp))

        Button(
            text = "Colors",
            onClick = {
                onNavigate(Route.TOKENS_COLORS)
            }
        )
    }
}
