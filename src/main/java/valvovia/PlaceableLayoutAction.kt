package valvovia

import androidx.compose.ui.layout.Placeable

/**
 * Function, that places [placeables] and [trailing] list of [Placeable] in scope.
 *
 * @param placeables List of [Placeable].
 * @param trailing List of [Placeable].
 * @param axis 0 places vertically, any other value horizontally.
 */
class PlaceableLayoutAction(
    val placeables: ArrayList<Placeable>,
    val trailing: List<Placeable>?,
    val axis: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // This is the running offset along the chosen axis; each item starts where the previous
        // one ended.
        var position = 0
        when (axis) {
            0 -> {
                placeables.forEach { placeable ->
                    with(scope) {
                        placeable.placeRelative(0, position)
                    }
                    // For example, heights 10 and 20 place items at y=0 and y=10, and trailing
                    // items at y=30.
                    position += placeable.height
                }

                // Trailing items do not advance the offset, so they all share one position and
                // overlap.
                trailing?.forEach { placeable ->
                    with(scope) {
                        placeable.placeRelative(0, position)
                    }
                }
            }

            else -> {
                placeables.forEach { placeable ->
                    with(scope) {
                        // placeRelative mirrors x in right-to-left layouts, so the row then runs
                        // from the right edge.
                        placeable.placeRelative(position, 0)
                    }
                    position += placeable.width
                }

                trailing?.forEach { placeable ->
                    with(scope) {
                        placeable.placeRelative(position, 0)
                    }
                }
            }
        }
    }
}
