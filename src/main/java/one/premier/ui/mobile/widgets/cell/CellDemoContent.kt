/*
 * Renders two sample Cell rows stacked vertically 10dp apart, both as Nav variants with empty
 * click handlers. The first shows the Notification state with a count of 15. The second shows the
 * Selected state with a subtitle. Each chains HighlighterModifier before its own test tag.
 */
package one.premier.ui.mobile.widgets.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier
import one.premier.Icons
import one.premier.icons.media.allVideo
import one.premier.icons.media.media
import one.premier.icons.time.clockRewind
import one.premier.icons.time.time

/**
 * Silences the naming warning that a capitalised function name would otherwise raise.
 */
@Suppress("FunctionName")
@Composable
internal fun CellDemoContent() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Only this cell passes notificationCount and leaves subTitle unset.
        Cell(
            title = "Категория",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Notification,
            modifier = Modifier.then(HighlighterModifier)
                .then(Modifier.applyTestTag("Cell-CellVioletTheme(9521)-Cell(9713)")),
            mediaIcon = Icons.time.clockRewind,
            notificationCount = 15,
            onClick = {}
        )
        // Its test tag differs from the first cell's only in the trailing number, so each cell can
        // be found on its own.
        Cell(
            title = "state selected",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Selected,
            modifier = Modifier.then(HighlighterModifier)
                .then(Modifier.applyTestTag("Cell-CellVioletTheme(9521)-Cell(9988)")),
            subTitle = "фильмы",
            mediaIcon = Icons.media.allVideo,
            onClick = {}
        )
    }
}
