/*
 * Packs nine unrelated one-argument callbacks into one function object: the integer branch picks
 * which one runs, and the untyped slots holder, source and callback are cast to whatever that
 * branch needs, so a mismatched slot only fails with a ClassCastException when invoke is called.
 * The branches build dispose objects for AnimatedContent and a dialog host, place toolbar
 * children, pick a bounds rectangle, filter focus search, draw with a swapped draw context, merge
 * paging load states, call into a ViewSizeResolver and create a styled TextView.
 */
package valvovia

import android.content.Context
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.compose.animation.`AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.BoundsAnimation
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.core.widget.TextViewCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$2$1$1$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.DialogNavigator
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import androidx.paging.MutableCombinedLoadStateCollection
import coil.size.ViewSizeResolver
import coil.size.`ViewSizeResolver$size$3$preDrawListener$1`
import kotlin.jvm.internal.Ref

/**
 * The secondary constructor reorders its arguments so the view factory becomes holder, the text
 * appearance supplier source and the single-line predicate callback, with branch 8 falling into
 * the else arm.
 */
class ContentLambda3(
    private val holder: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val branch: Int,
) : (Any?) -> Any? {
    // constructor for the TextView factory branch
    constructor(
        function: () -> Any?,
        function1: () -> Any?,
        function2: (Any?) -> Any?,
    ) : this(function2, function, function1, 8)

    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val scope = value as DisposableEffectScope
            val list = holder as SnapshotStateList<Any?>
            val transition = callback as AnimatedContentTransitionScopeImpl<Any?>
            // The list, source and transition are handed to the object returned for disposal; the
            // scope itself is not consulted.
            `AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`(list, source, transition)
        }

        1 -> {
            val scope = value as Placeable.PlacementScope
            val state = (source as CollapsingToolbarMeasurePolicy).offset
            val ref = holder as Ref.ObjectRef<Placeable?>
            with(scope) {
                // Places the optional header at x 0 and y equal to the offset, then every child in
                // the list directly below it: with offset 40 and header height 100 the header goes
                // to 40 and each child to 140, and without a header the children go to 40.
                ref.element?.let { placeable: Placeable ->
                    placeable.place(0, (state.value as Number).toInt())
                }
                for (placeable in callback as ArrayList<*>) {
                    val intValue = (state.value as Number).toInt()
                    val element = ref.element
                    (placeable as Placeable).place(0, (element?.height ?: 0) + intValue)
                }
            }
        }

        2 -> {
            // Returns source when the boolean argument matches the transition's target state,
            // otherwise callback.
            if ((value as Boolean) == ((holder as BoundsAnimation).transition.targetState as Boolean)) {
                source as Rect?
            } else {
                callback as Rect?
            }
        }

        3 -> {
            val scope = value as DisposableEffectScope
            val list = holder as SnapshotStateList<Any?>
            val entry = source as NavBackStackEntry
            // The entry joins the list when the effect starts; the returned object receives the
            // navigator, that entry and the same list.
            list.add(entry)
            val dialogNavigator = callback as DialogNavigator
            `DialogHostKt$DialogHost$1$2$1$1$invoke$$inlined$onDispose$1`(dialogNavigator, entry, list)
        }

        4 -> {
            val node = value as FocusTargetNode
            // Reaching the holder node ends the search with false, reaching the root node is an
            // error, and any other node is decided by the callback.
            if (node == holder) {
                false
            } else {
                if (node == (source as FocusOwnerImpl).rootFocusNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                (callback as (FocusTargetNode) -> Boolean)(node)
            }
        }

        5 -> {
            val scope = value as DrawScope
            val nodeScope = holder as LayoutNodeDrawScope
            val node = nodeScope.c
            // The node in c is replaced by source for the draw and put back in the outer finally,
            // even if drawing throws.
            nodeScope.c = source as DrawModifierNode?
            try {
                val density = scope.drawContext.density
                val layoutDirection = scope.drawContext.layoutDirection
                val canvas = scope.drawContext.canvas
                val size = scope.drawContext.size
                val graphicsLayer = scope.drawContext.graphicsLayer
                val block = callback as (LayoutNodeDrawScope) -> Unit
                val density2 = nodeScope.drawContext.density
                val layoutDirection2 = nodeScope.drawContext.layoutDirection
                val canvas2 = nodeScope.drawContext.canvas
                val size2 = nodeScope.drawContext.size
                val graphicsLayer2 = nodeScope.drawContext.graphicsLayer

                val drawContext = nodeScope.drawContext
                drawContext.density = density
                drawContext.layoutDirection = layoutDirection
                drawContext.canvas = canvas
                drawContext.size = size
                drawContext.graphicsLayer = graphicsLayer
                // The canvas is saved before the block and restored in the finally, after which
                // the node scope's saved context values are written back, so nothing the block
                // changes leaks into later drawing.
                canvas.save()

                try {
                    block.invoke(nodeScope)
                } finally {
                    canvas.restore()
                    val drawContext = nodeScope.drawContext
                    drawContext.density = density2
                    drawContext.layoutDirection = layoutDirection2
                    drawContext.canvas = canvas2
                    drawContext.size = size2
                    drawContext.graphicsLayer = graphicsLayer2
                }
            } finally {
                nodeScope.c = node
            }
        }

        // Delegates to the collection with the combined states received as argument and the two
        // LoadStates held in source and callback.
        6 -> (holder as MutableCombinedLoadStateCollection).computeNewState(
            value as CombinedLoadStates,
            source as LoadStates,
            callback as LoadStates
        )

        7 -> {
            val e = value as Throwable
            (holder as ViewSizeResolver<*>).b(
                source as ViewTreeObserver,
                callback as `ViewSizeResolver$size$3$preDrawListener$1`
            )
            Unit
        }

        else -> {
            val context = value as Context
            val context1 = holder as (Context) -> TextView
            // Builds the view from the factory, applies the text appearance resource returned by
            // the source supplier, and limits it to one line ellipsized at the end only when the
            // callback predicate is true.
            val view = context1(context)
            val resId = (source as () -> Number)().toInt()
            TextViewCompat.setTextAppearance(view, resId)
            if ((callback as () -> Boolean)()) {
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
            }
            view
        }
    }
}
