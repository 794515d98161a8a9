/*
 * Packs seven unrelated two-argument callbacks into one class: the constructor's index picks the
 * body, and first and second carry the values that body captured, cast to whatever that branch
 * expects. Five bodies take a Composer and a changed bitmask, decide whether to run, wrap their
 * work in optional trace events, and otherwise skip the group. The other two route paging data by
 * LoadType to one of two targets. A value of the wrong type in first, second or an argument fails
 * with ClassCastException at its cast.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.window.LocalIsInPopupLayout
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.navigation.compose.SaveableStateProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import kotlin.jvm.internal.Lambda

// Several two-argument lambda bodies selected by index.
class ComposeSwitchLambda(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * What p1 and p2 hold depends on the branch: a Composer and an Int bitmask for the Compose
     * bodies, two holders for index 1, and a LoadType with a LoadState for index 5.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The low two bits of changed give the first argument: changed = 2 gives 2 and 3 =
                // 2, so false, while changed = 3 gives 3, so true. The lowest bit, 1 in that
                // second case, is passed as flags. When shouldExecute returns false, the else
                // branch skips the whole group.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -297523940,
                            changed,
                            -1,
                            "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:321)"
                        )
                    }
                    // Provides true for LocalIsInPopupLayout to the remembered content built from
                    // first and second, so code composed inside that content reads true from the
                    // local.
                    CompositionLocalProvider(
                        LocalIsInPopupLayout.provides(true),
                        rememberComposableLambda(
                            1022273628,
                            true,
                            PopupLayoutContent(first as PopupLayout, second as State<Boolean>),
                            composer,
                            54
                        ),
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 1 stores a viewport hint on one of two holders, where first is the LoadType
            // and second is the hint, which may be null.
            1 -> {
                val self = (p1 as ViewportHintHolder)
                val other = (p2 as ViewportHintHolder)
                val hint = second as ViewportHint?
                when (first as LoadType) {
                    // PREPEND updates p1's holder, and APPEND, REFRESH or any other type updates
                    // p2's holder.
                    LoadType.PREPEND -> {
                        self.viewportHint = hint
                        // A null hint is still stored, clearing the previous one, but nothing is
                        // emitted. The result of tryEmit is discarded, so a rejected emission is
                        // not retried.
                        hint?.let(self.hintFlow::tryEmit)
                    }

                    else -> {
                        other.viewportHint = hint
                        hint?.let(other.hintFlow::tryEmit)
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1524156494,
                            changed,
                            -1,
                            "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:706)"
                        )
                    }
                    // The state value of first must be a Boolean, and it decides whether the
                    // content is composed or the group is deactivated.
                    val active = (first as CompositionSlot).state.value as Boolean
                    val content = second as Function2<Composer, Int, Unit>
                    // The reusable group is opened before either branch and closed by
                    // endReusableGroup in both, so the group structure stays balanced whether or
                    // not the content runs.
                    composer.startReusableGroup(207, active)
                    // activeChanged is true when the flag differs from the one recorded by the
                    // previous composition, and only the deactivate branch uses it.
                    val activeChanged = composer.changed(active)
                    if (active) content.invoke(composer, 0) else composer.deactivateToEndGroup(
                        activeChanged
                    )
                    composer.endReusableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Unlike indexes 0 and 2 and the default, this branch checks skipping directly:
                // changed = 6 gives 6 and 3 = 2, so the body runs only while the composer is not
                // skipping.
                if (changed and 3 != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1008059664,
                            changed,
                            -1,
                            "androidx.constraintlayout.compose.MotionLayoutCore.<anonymous> (MotionLayout.kt:677)"
                        )
                    }
                    (first as Function3<MotionLayoutScope, Composer, Int, Unit>).invoke(
                        second as MotionLayoutScope,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 3 != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -52928304,
                            changed,
                            -1,
                            "androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:51)"
                        )
                    }
                    (first as SaveableStateHolder).SaveableStateProvider(
                        second as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 5 forwards a LoadState to one of two adapters: PREPEND goes to first, APPEND
            // goes to second, and REFRESH changes neither.
            5 -> {
                val loadType = p1 as LoadType
                val loadState = p2 as LoadState
                if (loadType == LoadType.PREPEND) {
                    (first as LoadStateAdapter<*>).setLoadState(loadState)
                } else if (loadType == LoadType.APPEND) {
                    (second as LoadStateAdapter<*>).setLoadState(loadState)
                }
            }

            else -> {
                // Any index outside 0 to 5, negatives included, renders the vector group in first
                // with the per-name configs in second.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1450046638,
                            changed,
                            -1,
                            "androidx.compose.ui.graphics.vector.RenderVectorGroup.<anonymous> (VectorPainter.kt:463)"
                        )
                    }
                    RenderVectorGroup(
                        first as VectorGroup,
                        second as Map<String, VectorConfig>,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch falls through to here, so callers get Unit whichever body ran.
        return Unit
    }
}
