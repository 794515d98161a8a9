/*
 * A single Comparator whose compare picks one of twenty-six orderings by comparatorNumber: 0 to 24
 * each have their own branch, and every other value, negative ones included, falls to the sequence
 * ordering. Most branches cast both arguments to the type they expect, so passing other types
 * throws ClassCastException, and an instance must be built with the number matching the elements
 * it will sort. The companion exposes ready instances for the first four orderings; the rest are
 * reached by constructing one with the wanted number.
 */
package valvovia

import android.view.View
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.ViewCompat
import androidx.palette.graphics.a_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Comparator
import org.apache.commons.io.ByteOrderMark
import org.junit.internal.MethodSorter
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod

/** Holds several unrelated orderings; [comparatorNumber] selects the one used. */
class SortComparator(val comparatorNumber: Int) : Comparator<Any>  {

    companion object {
        /**
         * Named instances for the first four orderings: focus, left-to-right, right-to-left and
         * pair top order.
         */
        @JvmField
        val FOCUS_ORDER = SortComparator(0)
        @JvmField
        val LEFT_TOP_ORDER = SortComparator(1)
        @JvmField
        val RIGHT_ORDER = SortComparator(2)
        @JvmField
        val PAIR_TOP_ORDER = SortComparator(3)
    }

    override fun compare(obj: Any, obj2: Any): Int {
        when (this.comparatorNumber) {
            // Focus order: nodes eligible for focus search come before ineligible ones, two
            // ineligible nodes tie, and two eligible nodes are ordered by their positions in the
            // layout tree.
            0 -> {
                val focusTargetModifierNode = obj as FocusTargetNode
                val focusTargetModifierNode2 = obj2 as FocusTargetNode
                if (focusTargetModifierNode.isEligibleForFocusSearch() && focusTargetModifierNode2.isEligibleForFocusSearch()) {
                    var androidComposeView: androidx.compose.ui.node.LayoutNode? =
                        focusTargetModifierNode.requireLayoutNode()
                    var androidComposeView2: androidx.compose.ui.node.LayoutNode? = focusTargetModifierNode2.requireLayoutNode()
                    // The same layout node on both sides is equal without walking the tree.
                    if (androidComposeView == androidComposeView2) return 0
                    // Paths from the root down to each node; the first differing entry decides the order.
                    val mutableVector = MutableVector(arrayOfNulls<LayoutNode>(16), 0)
                    while (androidComposeView != null) {
                        mutableVector.add(0, androidComposeView)
                        androidComposeView = androidComposeView.parent
                    }
                    val mutableVector2 = MutableVector(arrayOfNulls<LayoutNode>(16), 0)
                    while (androidComposeView2 != null) {
                        mutableVector2.add(0, androidComposeView2)
                        androidComposeView2 = androidComposeView2.parent
                    }
                    val min = Math.min(mutableVector.size - 1, mutableVector2.size - 1)
                    if (min < 0) {
                        throw IllegalStateException("Could not find a common ancestor between the two " + "FocusModifiers.")
                    } else {
                        var i = 0
                        while (true) {
                            // Example: paths [root, A, X] and [root, B] differ at index 1, so the
                            // result is A.placeOrder compared with B.placeOrder.
                            if (mutableVector.content[i] != mutableVector2.content[i]) {
                                return (mutableVector.content[i] as LayoutNode).placeOrder.compareTo(
                                    (mutableVector2.content[i] as LayoutNode).placeOrder
                                )
                            } else if (i == min) {
                                // Running through the shorter path without a difference means one
                                // node lies on the other's path to the root, which has no order
                                // here and throws.
                                throw IllegalStateException("Could not find a common ancestor between the two " + "FocusModifiers.")
                            } else {
                                i++
                            }
                        }
                    }
                } else if (focusTargetModifierNode.isEligibleForFocusSearch()) {
                    return -1
                } else {
                    return if (focusTargetModifierNode2.isEligibleForFocusSearch()) {
                        1
                    } else {
                        0
                    }
                }
            }

            1 -> {
                // Left-to-right order by window bounds: left edge, then top, bottom and right,
                // each ascending.
                val rectF = (obj as SemanticsNode).boundsInWindow
                val rectF2 = (obj2 as SemanticsNode).boundsInWindow
                val compareTo = rectF.left.compareTo(rectF2.left)
                if (compareTo != 0) {
                    return compareTo
                }
                val compareTo2 = rectF.top.compareTo(rectF2.top)
                return if (compareTo2 == 0) {
                    val compareTo3 = rectF.bottom.compareTo(rectF2.bottom)
                    if (compareTo3 == 0) {
                        rectF.right.compareTo(rectF2.right)
                    } else compareTo3
                } else compareTo2
            }

            2 -> {
                val rectF3 = (obj as SemanticsNode).boundsInWindow
                val rectF4 = (obj2 as SemanticsNode).boundsInWindow
                // Right-to-left order: the larger right edge first, then top and bottom ascending,
                // then the larger left edge first.
                val compareTo4 = rectF4.right.compareTo(rectF3.right)
                if (compareTo4 != 0) {
                    return compareTo4
                }
                val compareTo5 = rectF3.top.compareTo(rectF4.top)
                if (compareTo5 == 0) {
                    val compareTo6 = rectF3.bottom.compareTo(rectF4.bottom)
                    if (compareTo6 == 0) {
                        return rectF4.left.compareTo(rectF3.left)
                    }
                    return compareTo6
                }
                return compareTo5
            }

            3 -> {
                val pair = obj as Pair<*, *>
                val pair2 = obj2 as Pair<*, *>
                // Orders pairs by the top, then the bottom, of the Rect in their first slot; the
                // second slots are ignored.
                val compareTo7 = (pair.first as Rect).top.compareTo((pair2.first as Rect).top)
                return if (compareTo7 != 0) compareTo7 else (pair.first as Rect).bottom.compareTo(
                    (pair2.first as Rect).bottom)
            }

            4 -> {
                // Lexicographic by display name.
                return (obj as Description).getDisplayName()
                    .compareTo((obj2 as Description).getDisplayName())
            }

            5 -> {
                // Ascending by the first element only; an empty array throws.
                return (obj as IntArray).get(0) - (obj2 as IntArray).get(0)
            }

            6 -> {
                val length: Int = (obj as ByteOrderMark).length()
                val length2: Int = (obj2 as ByteOrderMark).length()
                // Longer byte order marks sort first, e.g. length 4 before length 2.
                return if (length > length2) {
                    -1
                } else {
                    if (length2 > length) 1 else 0
                }
            }

            7 -> {
                // Arguments are reversed, so larger b() values come first.
                return (obj2 as a_2).b() - (obj as a_2).b()
            }

            8 -> {
                return (obj as PriorityItem).priority - (obj2 as PriorityItem).priority
            }

            9 -> {
                // Views with higher Z come first; equal Z ties.
                val f = ViewCompat.getZ(obj as View)
                val f2 = ViewCompat.getZ(obj2 as View)
                return if (f > f2) {
                    -1
                } else {
                    if (f < f2) 1 else 0
                }
            }

            10 -> {
                val length3: Int = (obj as NamedText).text.length
                val length4: Int = (obj2 as NamedText).text.length
                // Longer text first: lengths 5 and 3 give 3 - 5 = -2, placing the 5-character item
                // ahead.
                return length4 - length3
            }

            11 -> {
                return (obj as OrderedItem).order - (obj2 as OrderedItem).order
            }

            12 -> {
                val first: RecyclerSnapshot = obj as RecyclerSnapshot
                val second: RecyclerSnapshot = obj2 as RecyclerSnapshot
                // Items with a recyclerView come before those without; when both or neither have
                // one, the pending flag decides next.
                if ((first.recyclerView == null) != (second.recyclerView == null)) {
                    return if (first.recyclerView != null) -1 else 1
                }
                val pending: Boolean = first.hasPending
                // Pending items first; among equal flags, the larger startOffset comes first, then
                // the smaller endOffset.
                return if (pending == second.hasPending) {
                    val startDelta: Int = second.startOffset - first.startOffset
                    if (startDelta != 0) {
                        startDelta
                    } else {
                        val endDelta: Int = first.endOffset - second.endOffset
                        if (endDelta != 0) endDelta else 0
                    }
                } else {
                    if (pending) -1 else 1
                }
            }

            13 -> {
                return (obj as RankedItem).rank - (obj2 as RankedItem).rank
            }

            14 -> {
                // Delegates to a shared comparison function and reads its result as a number,
                // truncated to Int.
                val comparison: ComparisonLambda = ComparisonLambda.INSTANCE
                return (comparison.invoke(obj, obj2) as Number).toInt()
            }

            15 -> {
                val first: IndexedEntry = obj as IndexedEntry
                val second: IndexedEntry = obj2 as IndexedEntry
                return first.index.compareTo(second.index)
            }

            16 -> {
                // Natural ordering; both arguments must be mutually comparable.
                return (obj as Comparable<Any>).compareTo(obj2 as Comparable<*>)
            }

            17 -> {
                val method = obj as Method
                val method2 = obj2 as Method
                // Orders by name hash first, e.g. hash 10 before hash 20 whatever the names spell;
                // only equal hashes fall back to the name-ascending sorter.
                val hashCode = method.getName().hashCode()
                val hashCode2 = method2.getName().hashCode()
                return if (hashCode != hashCode2) {
                    if (hashCode < hashCode2) -1 else 1
                }
                else {
                    MethodSorter.NAME_ASCENDING.compare(method, method2)
                }
            }

            18 -> {
                val method3 = obj as Method
                val method4 = obj2 as Method
                // Alphabetical by name; overloads sharing a name are split by their full signature
                // string.
                val compareTo9 = method3.getName().compareTo(method4.getName())
                return if (compareTo9 == 0) method3.toString()
                    .compareTo(method4.toString()) else compareTo9
            }

            19 -> {
                val first: ResolvedItem = obj as ResolvedItem
                val second: ResolvedItem = obj2 as ResolvedItem
                val lower = first.resolvedId < second.resolvedId
                val same: Boolean = second.resolvedId == first.resolvedId
                // Higher resolved ids come first, ties are ordered by position.
                val compareTo10 =
                    if (lower) 1 else if (same) 0 else -1
                // Example: ids 7 and 3 give -1, so 7 sorts first; equal ids with positions 2 and 5
                // give -3.
                return if (compareTo10 != 0) compareTo10 else first.position - second.position
            }

            20 -> {
                // Reversed arguments give descending score order.
                return (obj2 as ScoredItem).score.compareTo((obj as ScoredItem).score)
            }

            21 -> {
                obj as Description
                obj2 as Description
                // Every pair of descriptions compares equal once both casts succeed.
                return 0
            }

            22 -> {
                // Alphabetical by field name.
                return (obj as Field).getName().compareTo((obj2 as Field).getName())
            }

            23 -> {
                val frameworkMethod: FrameworkMethod = obj as FrameworkMethod
                val frameworkMethod2: FrameworkMethod = obj2 as FrameworkMethod
                // Same name-ascending rule as the method sorter, applied to the wrapped reflective
                // methods.
                return MethodSorter.NAME_ASCENDING.compare(
                    frameworkMethod.method,
                    frameworkMethod2.method
                )
            }

            24 -> {
                val top: Int = (obj as View).getTop()
                // Ascending by view top, so the view with the smaller top comes first.
                return top - (obj2 as View).getTop()
            }

            else -> {
                // Reached by any comparatorNumber outside 0 to 24; ascending by sequence.
                val first: SequencedItem = obj as SequencedItem
                val second: SequencedItem = obj2 as SequencedItem
                return first.sequence - second.sequence
            }
        }
    }
}
