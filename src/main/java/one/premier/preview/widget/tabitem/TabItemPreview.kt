/*
 * Shows a vertical column of seven buttons, spaced 16 dp apart and aligned to the start; each
 * button calls the supplied onNavigate callback with its own Route when clicked.
 */
package one.premier.preview.widget.tabitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import one.premier.preview.Route
import one.premier.ui_lib.widgets.button.Button

@Composable
fun TabItemPreview(onNavigate: (Route) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // The click lambda is remembered with onNavigate as its key, so the same lambda is reused
        // across recompositions until a different onNavigate is passed in. The rows below repeat
        // this pattern.
        Button(text = "Primary", onClick = remember(onNavigate) { { onNavigate(Route.ButtonPrimary) } })
        Button(text = "Secondary", onClick = remember(onNavigate) { { onNavigate(Route.ButtonSecondary) } })
        Button(text = "GhostSmall", onClick = remember(onNavigate) { { onNavigate(Route.ButtonGhostSmall) } })
        Button(text = "GhostLarge", onClick = remember(onNavigate) { { onNavigate(Route.ButtonGhostLarge) } })
        Button(text = "SwipeSmall", onClick = remember(onNavigate) { { onNavigate(Route.ButtonSwipeSmall) } })
        Button(text = "SwipeLarge", onClick = remember(onNavigate) { { onNavigate(Route.ButtonSwipeLarge) } })
        Button(text = "Round", onClick = remember(onNavigate) { { onNavigate(Route.ButtonRound) } })
    }
}
