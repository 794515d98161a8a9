/*
 * Places a scaffold's children and its toolbar within a placement scope. A child with an alignment
 * is positioned by that alignment within the full width and height. A child without one sits at
 * the start edge below the toolbar, shifted by the scaffold's vertical offset. The toolbar is
 * placed last, at that offset.
 */
package valvovia

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import me.onebone.toolbar.CollapsingToolbarScaffoldState

public class ToolbarLayoutLambda(
    private val placeables: ArrayList<Placeable>,
    private val toolbarPlaceable: Placeable,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val alignments: ArrayList<Alignment?>,
    private val topOffset: Int,
    private val width: Int,
    private val height: Int,
    private val layoutDirection: LayoutDirection,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Alignments are looked up by the same index, so that list must be at least as long as
        // placeables.
        placeables.forEachIndexed { index, placeable ->
            alignments[index]?.let { alignment ->
                    with(scope) {
                        placeable.place(
                            alignment.align(
                                IntSize(placeable.width, placeable.height),
                                IntSize(width, height),
                                layoutDirection,
                            ),
                        )
                    }
                } ?: with(scope) {
                    // Example: topOffset 200 and offsetY -80 give y 120.
                    placeable.placeRelative(
                        0,
                        topOffset + scaffoldState.offsetY,
                    )
                }
        }

        with(scope) {
            toolbarPlaceable.placeRelative(0, scaffoldState.offsetY)
        }
    }
}
