package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/**
 * Function1 whose behaviour is selected by [caseId]; every case writes into [target]:
 *   0    -> keeps the lower-ranked of the held and the newly built [RankedMatch]
 *   1, 2 -> stores the placeable
 *   3    -> stores the layout coordinates into the held state
 *   4    -> collects the prefetch state of each visited node
 *   else -> stores whether the focus state is focused or has focus
 */
class SwitchFunction1(
    @JvmField val caseId: Int,
    @JvmField val target: Ref.ObjectRef<Any?>,
) : Function1<Any?, Any?> {

    /**
     * Every case casts arg and target.element to the types it expects, so a mismatched caseId
     * fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                val candidate = RankedMatch.build(arg as List<Playable>)
                // Case 0 needs target to already hold a RankedMatch; a null or other value fails
                // the cast.
                val best = target.element as RankedMatch
                // Ordered by the primary rank, then by the secondary rank.
                val comparison = candidate.primaryRank.compareTo(best.primaryRank)
                // Only a strictly lower rank replaces the held match; on a full tie the held one
                // stays, so the first of equal matches wins.
                if ((if (comparison == 0) candidate.secondaryRank.compareTo(best.secondaryRank) else comparison) < 0) {
                    target.element = candidate
                }
                Unit
            }

            1 -> {
                target.element = arg as Placeable
                Unit
            }

            2 -> {
                target.element = arg as Placeable
                Unit
            }

            3 -> {
                val coordinates = arg as LayoutCoordinates
                (target.element as MutableState<LayoutCoordinates?>).value = coordinates
                Unit
            }

            4 -> {
                val node = arg as TraversableNode
                val state = (node as PrefetchStateTraversableNode).prefetchState
                // A null element starts a new list with this state; otherwise the state is
                // appended in place.
                val list = (target.element as MutableList<LazyLayoutPrefetchState>?)
                    ?.apply { this.add(state) }
                    ?: mutableListOf(state)
                target.element = list
                // Descendants of a visited node are skipped, so nested prefetch states are never
                // collected.
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                // Also true when only a descendant holds focus.
                val focusState = arg as FocusState
                (target.element as MutableState<Boolean>).value =
                    focusState.isFocused || focusState.hasFocus
                Unit
            }
        }
    }
}
