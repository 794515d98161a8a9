/*
 * Lays out caller-supplied nav items in rows inside a bar with the theme background, vertical
 * padding and animated size changes. Item orientation, item spacing and row spacing come from
 * TabBarTokens for the theme's current resolution. The custom measure policy measures each child,
 * groups the children into rows of five, and sizes itself to the widest row and to the summed row
 * heights plus gaps, clamped to the incoming constraints. It then places the rows top to bottom.
 * isOpen is called on every measure pass to decide whether only the first five children are laid
 * out.
 */
package one.premier.ui_mobile.organisms.tabbar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    state: TabBarProperties.State? = TabBarProperties.State.Default,
    isOpen: () -> Boolean,
    content: @Composable (orientation: NavItemProperties.Orientation) -> Unit,
) {
    // The orientation is resolved here and handed to the caller's content, so items do not read
    // the resolution themselves.
    val navItemOrientation = TabBarTokens.getNavItemOrientation(PremierTheme.resolution)
    TabBarLayout(
        isOpen = isOpen,
        modifier = modifier
            .background(TabBarColors.background())
            .padding(TabBarTokens.padding)
            .animateContentSize(),
        horizontalSpacing = TabBarTokens.getItemSpacing(PremierTheme.resolution),
        verticalSpacing = TabBarTokens.getRowSpacing(PremierTheme.resolution),
        content = { content.invoke(navItemOrientation) }
    )
}

@Composable
private fun TabBarLayout(
    modifier: Modifier,
    isOpen: () -> Boolean,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt when the isOpen lambda instance or a spacing changes; because isOpen
    // is called inside measurement, snapshot state it reads causes a remeasure.
    val measurePolicy = remember(isOpen, horizontalSpacing, verticalSpacing) {
        // Places the items in rows of at most MAX_ITEMS_IN_ROW items
        MeasurePolicy { measurables, constraints ->
            val itemConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // With seven children and isOpen false, the rows hold 5 and 2 items; with isOpen true,
            // only the first five are measured, and the rest are never placed.
            val rows = measurables
                .takeIf(TabBarTokens.MAX_ITEMS_IN_ROW, isOpen)
                .map { it.measure(itemConstraints) }
                .chunked(TabBarTokens.MAX_ITEMS_IN_ROW)
            val horizontalGap = horizontalSpacing.roundToPx()
            val verticalGap = verticalSpacing.roundToPx()
            // Gaps sit only between items, so a row of widths 60, 80 and 70 px with a 24 px gap is
            // 210 + 48 = 258 px.
            val rowWidths = rows.map { row ->
                row.sumOf { it.width } + horizontalGap * (row.size - 1).coerceAtLeast(0)
            }
            val rowHeights = rows.map { row -> row.maxOfOrNull { it.height } ?: 0 }
            val width = (rowWidths.maxOrNull() ?: 0)
                .coerceIn(constraints.minWidth, constraints.maxWidth)
            // With no children, rows is empty, the gap count is coerced from -1 to 0, and the size
            // falls back to 0 before clamping; two rows of heights 40 and 50 px with an 8 px gap
            // give 98 px.
            val height = (rowHeights.sum() + verticalGap * (rows.size - 1).coerceAtLeast(0))
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                var y = 0
                rows.forEachIndexed { index, row ->
                    var x = 0
                    row.forEach { placeable ->
                        placeable.placeRelative(x, y)
                        x += placeable.width + horizontalGap
                    }
                    // Each row advances by its tallest item, so shorter items in a row share its
                    // top edge; placeRelative mirrors x in right-to-left layouts.
                    y += rowHeights[index] + verticalGap
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

// Limits the list to the first [count] items while [isOpen] returns true
private fun <T> List<T>.takeIf(count: Int, isOpen: () -> Boolean): List<T> =
    if (isOpen()) take(count) else this
