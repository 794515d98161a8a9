/*
 * Draws a thin divider line, horizontal or vertical, with its thickness taken from DividerTokens
 * and its color from the theme's border color. Divider chooses one of two private Box-based
 * composables by type and passes the caller's modifier on to it. A preview composable shows every
 * Type entry next to a fixed-width label in a scrolling column.
 */
package one.premier.ui.v3_1.mobile.atoms.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    type: DividerProperties.Type
) {
    when (type) {
        DividerProperties.Type.VERTICAL -> VerticalDivider(
            // Вызов низкоуровневого компонента
            modifier = modifier
        )

        DividerProperties.Type.HORIZONTAL -> HorizontalDivider(
            // Вызов низкоуровневого компонента
            modifier = modifier
        )
    }
}

// Экран показа всех вариантов для анализа
@Composable
@Preview
fun DividerPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.X4)
            .verticalScroll(rememberScrollState())
    ) {
        // Each label is the entry name lowercased and then capitalized for the current locale, so
        // VERTICAL shows as "Vertical".
        DividerProperties.Type.entries.forEach { type ->
            DividerRow(text = type.name.lowercase().capitalize(Locale.current), type)
        }
    }
}

@Composable
private fun DividerRow(
    text: String,
    type: DividerProperties.Type
) {
    val isVertical = type == DividerProperties.Type.VERTICAL
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.X1),
        modifier = Modifier.conditional(isVertical) {
            // Height inside the vertically scrolling column is unbounded, so the vertical row gets
            // a fixed 56 dp height for VerticalDivider's fillMaxHeight to fill.
            requiredHeight(56.dp)
        }.fillMaxSize()
    ) {
        // The fixed 160 dp label width makes every divider start at the same horizontal offset
        // across rows.
        Text(text, Modifier.width(160.dp))
        Divider(type = type)
    }
}


@Composable
private fun HorizontalDivider(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so anything it sets, such as padding, applies before the
    // full width, thickness and color added here.
    Box(
        modifier = modifier.then(Modifier.fillMaxWidth())
            .then(Modifier.height(DividerTokens.DividerThickness))
            .then(Modifier.background(color = PremierTheme.colorScheme.border))
    )
}


@Composable
private fun VerticalDivider(modifier: Modifier = Modifier) {
    // Same as HorizontalDivider with the axes swapped: it fills the parent's height and uses the
    // thickness as its width.
    Box(
        modifier = modifier
            .then(Modifier.fillMaxHeight())
            .then(Modifier.width(DividerTokens.DividerThickness))
            .then(Modifier.background(color = PremierTheme.colorScheme.border))
    )
}
