/*
 * Shows every Tab size, state and variant together in one preview. For each size it draws a
 * heading, a header row labelling the Round and Swipe columns, and one row per state holding one
 * tab of each variant. All tabs within one size read and write a single remembered flag, so a tap
 * on any of them changes every row of that size at once.
 */
package one.premier.ui.v3_1.mobile.molecules.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.users.user.user
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun TabStatePreview() {
    // Each size gets its own heading and block, in the order the entries are declared.
    TabProperties.Size.entries.forEach { size ->
        Text(text = "Tab $size", modifier = Modifier.fillMaxWidth().padding(start = Spacing.x4), color = PremierTheme.colorScheme.text, style = PremierTheme.typography.heading1)

        TabSizePreview(size = size)
    }

    // The spacer has no size of its own, so its 100dp bottom padding just leaves empty room after
    // the last block.
    Spacer(Modifier.padding(bottom = 100.dp))
}

@Composable
private fun TabSizePreview(size: TabProperties.Size) {
    Row {
        // This blank cell has the same weight as the state-label column below, which pushes the
        // two headers over the Round and Swipe columns, each one third of the width.
        Spacer(Modifier.weight(1f))
        Text(text = "Round", modifier = Modifier.weight(1f), color = PremierTheme.colorScheme.text.copy(alpha = 0.5f), textAlign = TextAlign.Center)
        Text(text = "Swipe", modifier = Modifier.weight(1f), color = PremierTheme.colorScheme.text.copy(alpha = 0.5f))
    }

    TabVariantPreview(size = size)
}

@Composable
private fun TabVariantPreview(size: TabProperties.Size) {
    // Each size block has its own copy of this flag. It starts false, so at first the Swipe tabs
    // show as selected and the Round tabs do not.
    var selected by remember { mutableStateOf(false) }

    // Shared by both tabs of every row: the Swipe tab shows the inverse selection
    val onSelectedChange: (Boolean) -> Unit = { selected = it }

    // One row per state, labelled with the entry's name.
    TabProperties.State.entries.forEach { state ->
        Row(
            modifier = Modifier.padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = state.name, modifier = Modifier.weight(1f).padding(end = 20.dp), color = PremierTheme.colorScheme.text.copy(alpha = 0.5f), textAlign = TextAlign.End)

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // Whatever value this tab reports becomes the shared flag. For example, reporting
                // true selects the Round tab in every row of this size and deselects the Swipe
                // tabs.
                Tab(
                    text = "Tab item",
                    iconLeft = Icons.general.user,
                    variant = TabProperties.Variant.Round,
                    state = state,
                    size = size,
                    selected = selected,
                    onSelectedChange,
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                Tab(
                    text = "Tab item",
                    iconLeft = Icons.general.user,
                    variant = TabProperties.Variant.Swipe,
                    state = state,
                    size = size,
                    selected = !selected,
                    onSelectedChange,
                )
            }
        }
    }
}
