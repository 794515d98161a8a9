/*
 * Renders a catalogue of Cell samples in the NavIcon variant, one for each of four states:
 * Default, Filled, Selected and Notification. A top heading comes first, then each sample follows
 * an h2 label naming its state. Every text uses the theme's text colour and typography.
 */
package one.premier.preview.v3.widget.cell

import androidx.compose.runtime.Composable
import one.premier.Icons
import one.premier.icons.media.AllVideo
import one.premier.icons.media.Media
import one.premier.icons.time.ClockRewind
import one.premier.icons.time.Time
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties

/**
 * Emits its texts and cells as siblings with no layout container of its own, so the enclosing
 * layout decides how they are stacked.
 */
@Composable
private fun CellIconNav() {
    Text("Icon+Nav", style = PremierTheme.typography.h1, color = PremierTheme.colorScheme.text)
    Text("default", style = PremierTheme.typography.h2, color = PremierTheme.colorScheme.text)
    // Baseline sample with only a title and an icon; the empty onClick lambda makes taps do
    // nothing.
    Cell(
        title = "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f",
        variant = CellProperties.Variant.NavIcon,
        state = CellProperties.State.Default,
        mediaIcon = Icons.Time.ClockRewind,
        onClick = {},
    )
    Text("filled", style = PremierTheme.typography.h2, color = PremierTheme.colorScheme.text)
    Cell(
        title = "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f",
        variant = CellProperties.Variant.NavIcon,
        state = CellProperties.State.Filled,
        mediaIcon = Icons.Media.AllVideo,
        onClick = {},
    )
    Text("selected", style = PremierTheme.typography.h2, color = PremierTheme.colorScheme.text)
    // Only the Selected sample passes subTitle.
    Cell(
        title = "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f",
        variant = CellProperties.Variant.NavIcon,
        state = CellProperties.State.Selected,
        subTitle = "\u0424\u0438\u043b\u044c\u043c\u044b",
        mediaIcon = Icons.Media.AllVideo,
        onClick = {},
    )
    Text("notification", style = PremierTheme.typography.h2, color = PremierTheme.colorScheme.text)
    // Passes notificationCount = 3, and Cell itself decides how that count is shown.
    Cell(
        title = "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f",
        variant = CellProperties.Variant.NavIcon,
        state = CellProperties.State.Notification,
        notificationCount = 3,
        mediaIcon = Icons.Time.ClockRewind,
        onClick = {},
    )
}
