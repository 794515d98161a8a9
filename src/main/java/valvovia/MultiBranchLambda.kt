/*
 * Implements eight unrelated one-argument bodies in a single class. The integer branch, chosen at
 * construction, picks which body runs against the argument. Each body reads four untyped slots,
 * arg0 to arg3, plus an Int offset, and casts them to the types it needs. If the slots do not
 * match the chosen branch, the failure shows up as a ClassCastException only when invoke runs. The
 * bodies cover a database update, a DisplayMode content transition, two layout callbacks that
 * store measured sizes, a drawer placement that maintains anchors, a lazy tab list, a three-list
 * placement and a call to g.
 */
package valvovia

import android.content.ContentValues
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_tv.molecules.tabcomb.`TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$1`
import one.premier.ui_tv.molecules.tabcomb.`TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$3`
import one.premier.ui_tv.molecules.tabcomb.`TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$4`
import one.premier.ui_tv.molecules.tabcomb.TabCombTokens
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.confirm.presentation.g
import ru.evtatia.sdk.march.RuntimeViewModel

class MultiBranchLambda : Function1<Any, Any> {
    /**
     * Values 0 to 6 have their own bodies; any other value, including the 7 set by the first
     * constructor, runs the final call to g.
     */
    val branch: Int
    /**
     * Its meaning depends on the branch: the update's conflict algorithm, a slide-offset argument,
     * an argument to a or to g, a margin subtracted from a height, the negated closed-drawer
     * position, an item argument, or the bottom edge for placement.
     */
    val offset: Int
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(offset: Int, arg0: String?, arg3: OffsetDateTime?, arg2: ProcessType?, arg1: RuntimeViewModel?) {
        branch = 7
        this.arg1 = arg1
        this.offset = offset
        this.arg2 = arg2
        this.arg0 = arg0
        this.arg3 = arg3
    }

    constructor(
        arg0: FiniteAnimationSpec<*>?,
        arg1: FiniteAnimationSpec<*>?,
        arg2: FiniteAnimationSpec<*>?,
        offset: Int,
        arg3: FiniteAnimationSpec<*>?
    ) {
        branch = 1
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.offset = offset
        this.arg3 = arg3
    }

    /**
     * Takes branch explicitly; the caller must pick a branch whose casts match what is placed in
     * each slot, which here means arg2 and arg3 hold states.
     */
    constructor(arg0: Any?, offset: Int, arg1: Any?, arg2: MutableState<*>?, arg3: MutableState<*>?, branch: Int) {
        this.branch = branch
        this.arg0 = arg0
        this.offset = offset
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Same as the previous constructor apart from parameter order and looser slot types, and it
     * carries the same matching requirement.
     */
    constructor(arg0: Any?, arg1: Any?, offset: Int, arg2: Any?, arg3: Any?, branch: Int) {
        this.branch = branch
        this.arg0 = arg0
        this.arg1 = arg1
        this.offset = offset
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * For branch 0, arg1 holds the where clause and arg2 the values, which is the order the update
     * body reads them in.
     */
    constructor(arg0: String?, offset: Int, arg2: ContentValues?, arg1: String?, arg3: Array<Any?>?) {
        branch = 0
        this.arg0 = arg0
        this.offset = offset
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
    }

    constructor(arg0: ArrayList<*>?, arg1: ArrayList<*>?, arg2: ArrayList<*>?, arg3: Ref.IntRef?, offset: Int) {
        branch = 6
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.offset = offset
    }

    override fun invoke(scope: Any): Any {
        // branch selects which lambda body runs
        when (branch) {
            0 -> {
                val table = arg0 as String
                val values = arg2 as ContentValues
                val whereClause = arg1 as String?
                val whereArgs = arg3 as Array<Any?>?

                val db = scope as SupportSQLiteDatabase
                // offset is passed as the conflict algorithm, and the returned number of affected
                // rows becomes the lambda's boxed result.
                return db.update(table, offset, values, whereClause, whereArgs)
            }

            1 -> {
                val enter = arg0 as FiniteAnimationSpec<IntOffset>
                val fadeInSpec = arg1 as FiniteAnimationSpec<Float>
                val fadeOutSpec = arg2 as FiniteAnimationSpec<Float>
                val slide = arg3 as FiniteAnimationSpec<IntSize>

                val transitionScope = scope as AnimatedContentTransitionScope<DisplayMode>
                // When entering Input, the new content slides in using SelectorLambda(27) and the
                // old content slides out using IntArgSelectorLambda(offset, 9); leaving Input
                // swaps the two, so both directions mirror each other. All four slides share the
                // arg0 spec.
                val tmp2 = if (transitionScope.targetState == DisplayMode.Input) {
                    slideInVertically(enter, SelectorLambda(27)).plus(fadeIn(fadeInSpec))
                        .togetherWith(fadeOut(fadeOutSpec).plus(slideOutVertically(enter, IntArgSelectorLambda(offset, 9))))
                } else {
                    slideInVertically(enter, IntArgSelectorLambda(offset, 9)).plus(fadeIn(fadeInSpec))
                        .togetherWith(slideOutVertically(enter, SelectorLambda(27)).plus(fadeOut(fadeOutSpec)))
                }
                return with(transitionScope) {
                    // The size change animates with the arg3 spec and clips content while it runs.
                    tmp2.using(SizeTransform(true, ObjectArgSelectorLambda(slide, 25)))
                }
            }

            2 -> {
                val windowInsets = arg0 as WindowBoundsCalculator
                val layoutCoordinates = arg1 as MutableState<LayoutCoordinates?>
                val dateFieldMaxWidth = arg2 as MutableIntState
                val dateFieldMaxHeight = arg3 as MutableIntState

                val coordinates = scope as LayoutCoordinates
                // The coordinates are stored before being read back below, so the window rect is
                // built from this pass's coordinates; a detached node contributes Rect.Zero
                // instead.
                layoutCoordinates.value = coordinates
                dateFieldMaxWidth.intValue = coordinates.size.width
                val windowBounds = windowInsets.getVisibleWindowBounds()
                val coords = layoutCoordinates.value
                val tmp9 = androidx.compose.material3.a(
                    windowBounds,
                    if (coords != null && coords.isAttached) Rect(coords.positionInWindow(), coords.size.toSize())
                    else Rect.Zero,
                    offset
                )
                dateFieldMaxHeight.intValue = tmp9
                return Unit
            }

            3 -> {
                val coordinatesRef = arg0 as androidx.compose.ui.node.Ref<LayoutCoordinates>
                val windowBounds = arg1 as androidx.compose.material.WindowBoundsCalculator
                val tooltipWidth = arg2 as MutableIntState
                val tooltipHeight = arg3 as MutableIntState

                val coordinates = scope as LayoutCoordinates
                // Width is recorded on every pass, but height is only updated when the stored
                // coordinates are non-null.
                tooltipWidth.intValue = coordinates.size.width
                coordinatesRef.value = coordinates
                val windowBounds2 = windowBounds.getVisibleWindowBounds()
                val coords = coordinatesRef.value
                if (coords != null) {
                    // Takes the larger of the space above and the space below the anchor. Example:
                    // window top 0 and bottom 1000 with anchor top 300 and bottom 400 gives 300
                    // above and 600 below; with offset 16 the stored height is 584, and toInt
                    // truncates any fraction.
                    val topSpace = Math.max(
                        coords.boundsInWindow().top - windowBounds2.top,
                        windowBounds2.bottom - windowBounds2.top - coords.boundsInWindow().bottom
                    ).toInt()
                    tooltipHeight.intValue = topSpace - offset
                }
                return Unit
            }

            4 -> {
                val anchoredDraggableState = arg0 as DrawerState
                val drawerContentPlaceables = arg1 as ArrayList<Placeable>
                val drawerWasClosed = arg2 as MutableState<Boolean>
                val minValue = arg3 as MutableFloatState

                val scope2 = scope as Placeable.PlacementScope
                val targetOffset = anchoredDraggableState.anchoredDraggableState.anchors.positionOf(DrawerValue.Closed)
                val newTarget = -offset.toFloat()
                val closed = drawerWasClosed.value
                // Anchors are rewritten only on the first pass or when the stored closed position
                // differs from -offset. For example, offset 300 sets Closed at -300 and Open at 0,
                // and a later pass with the same offset skips the update.
                val needsInit = !(closed && targetOffset == newTarget)
                if (needsInit) {
                    // The flag is only written when it changes, so passes after the first leave it
                    // as it is.
                    if (!drawerWasClosed.value) {
                        drawerWasClosed.value = true
                    }
                    minValue.floatValue = newTarget
                    anchoredDraggableState.anchoredDraggableState.updateAnchors(DraggableAnchors { DrawerValue.Closed at newTarget; DrawerValue.Open at 0f })
                }
                for (i in 0 until drawerContentPlaceables.size) {
                    with(scope2) {
                        // Every drawer content placeable is put at the origin; placeRelative
                        // mirrors it in right-to-left layouts.
                        drawerContentPlaceables[i].placeRelative(0, 0)
                    }
                }
                return Unit
            }

            5 -> {
                val items = arg0 as ImmutableList<Any?>
                val tabs = arg1 as ButtonParams?
                val tabCombSpecs = arg2 as TabCombTokens
                val onClick = arg3 as Function1<*, *>

                val tabCombScope = scope as LazyListScope
                // Adds one item per entry with null keys, content types from the factory, and
                // content that also receives offset, the tokens and the click callback.
                val contentTypeFactory = `TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$1`.INSTANCE
                tabCombScope.items(
                    items.size,
                    null,
                    `TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$3`(contentTypeFactory, items),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `TabCombKt$TabComb$lambda$10$lambda$9$lambda$8$$inlined$items$default$4`(items, offset, tabCombSpecs, onClick)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                // An extra trailing item follows the tabs only when the ButtonParams slot is
                // non-null.
                if (tabs != null) {
                    tabCombScope.item(
                        content = composableLambdaInstance(-1601158839, true, ComposableSelectorLambda(tabs, 29))
                            as (@Composable LazyItemScope.() -> Unit)
                    )
                }
                return Unit
            }

            6 -> {
                val rows = arg0 as ArrayList<Placeable>
                val columns = arg1 as ArrayList<Placeable>
                val centers = arg2 as ArrayList<Placeable>
                val middleSectionWidth = arg3 as Ref.IntRef

                val layoutScope = scope as Placeable.PlacementScope
                rows.forEachIndexed { index, placeable ->
                    with(layoutScope) {
                        // Rows sit side by side at index times the width; with width 120 they land
                        // at x 0, 120 and 240. The IntRef is read at placement time, so later
                        // changes to it still take effect.
                        placeable.placeRelative(index * middleSectionWidth.element, 0)
                    }
                }
                columns.forEachIndexed { _, placeable ->
                    with(layoutScope) {
                        // Each column is bottom-aligned to y = offset; a height of 40 with offset
                        // 100 places it at y 60, and all of them share x 0.
                        placeable.placeRelative(0, offset - placeable.height)
                    }
                }
                centers.forEachIndexed { _, placeable ->
                    with(layoutScope) {
                        // Centers use the same bottom alignment as the columns, so they stack at x
                        // 0 on the same baseline.
                        placeable.placeRelative(0, offset - placeable.height)
                    }
                }
                return Unit
            }

            else -> return g(
                arg1 as RuntimeViewModel,
                offset,
                arg2 as ProcessType,
                arg0 as String,
                arg3 as OffsetDateTime,
                scope as String
            )
        }
    }
}
