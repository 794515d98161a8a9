/*
 * Runs one of two actions chosen by caseIndex. Case 0 stores a list of ints, with its min-to-max
 * range, into the list at index. Any other case places every placeable at x zero, with a vertical
 * offset from ComposeRecomposeHelper.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

internal class MeasuredPlacementAction(
    private val placeables: ArrayList<Any?>,
    private val index: Int,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any {
        when (caseIndex) {
            0 -> {
                val output = obj as List<Int>
                // min and max throw on an empty list; [4, 1, 7] gives the range 1..7.
                val first = output.min()
                val last = output.max()

                @Suppress("UNCHECKED_CAST")
                val m = placeables[index] as MutableList<SearchResultIndices<Int>>

                m.add(SearchResultIndices(output, IntRange(first, last)))
            }
            else -> {
                val scope = obj as Placeable.PlacementScope

                for (placeable in placeables) {
                    with(scope) {
                        (placeable as Placeable).placeRelative(
                            0,
                            ComposeRecomposeHelper.offsetY(placeable, index, 2)
                        )
                    }
                }
            }
        }

        return Unit
    }
}
