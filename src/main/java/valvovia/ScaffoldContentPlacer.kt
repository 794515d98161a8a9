/*
 * Places a scaffold's measured pieces in one placement pass: top bar and body at the origin,
 * snackbar and bottom bar against the bottom edge, and the floating action button at its
 * placement's left offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.FabPlacement
import androidx.compose.ui.layout.Placeable

internal class ScaffoldContentPlacer(
    val topBarPlaceables: ArrayList<Placeable>,
    val bodyPlaceables: ArrayList<Placeable>,
    val snackbarPlaceables: ArrayList<Placeable>,
    val bottomBarPlaceables: ArrayList<Placeable>,
    val fabPlaceables: ArrayList<Placeable>,
    val topBarHeight: Int,
    val layoutHeight: Int,
    val snackbarHeight: Int,
    val bottomBarHeight: Int?,
    val fabPlacement: FabPlacement?,
    val fabHeight: Int?
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // A null bottom bar height counts as 0; for example, layoutHeight 800 and bottomBarHeight
        // 56 give y = 744.
        val bottomBarOffsetY = layoutHeight - (bottomBarHeight ?: 0)
        val snackbarOffsetY = layoutHeight - snackbarHeight

        with(scope) {
            topBarPlaceables.forEach { placeable ->
                placeable.place(x = 0, y = 0)
            }
            bodyPlaceables.forEach { placeable ->
                placeable.place(x = 0, y = 0)
            }
            // The snackbar offset ignores the bottom bar height, so it sits flush with the
            // layout's bottom edge.
            snackbarPlaceables.forEach { placeable ->
                placeable.place(x = 0, y = snackbarOffsetY)
            }
            bottomBarPlaceables.forEach { placeable ->
                placeable.place(x = 0, y = bottomBarOffsetY)
            }
            // Every FAB placeable gets the same position; with no fabPlacement x is 0, and a null
            // fabHeight puts y at layoutHeight.
            fabPlaceables.forEach { placeable ->
                placeable.place(
                    x = fabPlacement?.left ?: 0,
                    y = layoutHeight - (fabHeight ?: 0)
                )
            }
        }
    }
}
