/*
 * One function object serves as a measure block, a modifier transform or a composable content
 * lambda, depending on kind. Kinds 0, 1 and 6 treat the arguments as MeasureScope, Measurable and
 * Constraints, convert size to pixels and give the placeable and that pixel value to
 * PlacementLambda. Kinds 2, 3 and 5 take a Modifier, Composer and flags and return a changed
 * Modifier inside a replace group. Kind 4 and every other value emit a fixed-size spacer unless
 * the composer skips. Arguments must match the kind's expected types, or the casts throw
 * ClassCastException.
 */
package valvovia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.onboardings.impl.presentation.small_banner.tv.drawOutsideBorder
import one.premier.ui_core.theme.ColoredTheme

/**
 * Shared implementation of several layout, modifier and list-item lambdas, selected by [kind].
 * [size] is a dp value.
 */
class LayoutLambda(private val size: Float, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * Returns the MeasureResult or Modifier it builds, or Unit for the spacer kinds.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val scopeParent = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraint = p3 as Constraints
                // roundToPx needs the scope's Density; for example, size 8f at density 2.0 gives
                // delta 16.
                val delta = scopeParent.run {
                    size.dp.roundToPx()
                }

                // Only maxWidth is widened by four times delta, so with maxWidth 300 and delta 16
                // the child may measure up to 364 px wide.
                val placeable = measurable.measure(
                    constraint
                        .copy(
                            maxWidth = delta.times(4).plus(constraint.maxWidth)
                        )
                )

                // Reports the child's own size, which may exceed the incoming maxWidth.
                return scopeParent.layout(
                    width = placeable.width,
                    height = placeable.height,
                    placementBlock = PlacementLambda(placeable, delta, 3)
                )
            }
            1 -> {
                // Despite their names, width, height and list hold the scope, the measurable and
                // the constraints.
                val width = p1 as MeasureScope
                val height = p2 as Measurable
                val list = p3 as Constraints
                val extraSpace = width.run { size.dp.roundToPx() }

                // offset raises both min and max height by 2 × extraSpace: with maxHeight 100 and
                // extraSpace 10, the child may measure up to 120.
                val placeable = height.measure(
                    constraints = list
                        .offset(vertical = extraSpace.times(2))
                )

                // The reported height shrinks back by 2 × extraSpace, so a 120 px child reports
                // 100.
                return width.layout(
                    width = placeable.width,
                    height = placeable.height - (extraSpace * 2),
                    placementBlock = PlacementLambda(placeable, extraSpace, 9)
                )
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The p3 flags come in with the call; the value returned here is what the trace
                // event records as changed.
                val changed = ComposerGroups.beginReplaceGroup(
                    p3 as Int, modifier, "\$this\$conditional", composer, 1752310990
                )
                // The trace start and end calls sit under the same check, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1752310990, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.organisms.channels.content.PlayerControls.<anonymous> (RenritecPlayer.kt:434)"
                    )
                }
                val result = modifier.padding(bottom = size.dp)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Closes the replace group opened above; skipping this on any path would leave the
                // composer's groups unbalanced.
                composer.endReplaceGroup()
                return result
            }
            3 -> {
                // Same as kind 2 apart from the trace key and label.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = ComposerGroups.beginReplaceGroup(
                    p3 as Int, modifier, "\$this\$conditional", composer, 1774244562
                )
                if (isTraceInProgress()) {
                    traceEventStart(
                        1774244562, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.organisms.channels.content.getNavigationBarPaddingModifier.<anonymous> (RenritecPlayer.kt:546)"
                    )
                }
                val result = modifier.padding(bottom = size.dp)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when bits 0x11 equal exactly 16: changed 16
                // lets the composer skip, while 0 or 17 forces the body to run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1663196995, changed, -1,
                            "one.premier.feature.showcases.ui.mobile.showcasesOrganism.<anonymous> (ShowcasesOrganism.kt:73)"
                        )
                    }
                    // p1 is ignored here, and the composable runs with changed flags 0.
                    composer.runComposable { AtomSpace(size.dp) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer chooses to skip, skipToGroupEnd is required so the group's
                    // stored content stays in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = ComposerGroups.beginReplaceGroup(
                    p3 as Int, modifier, "\$this\$conditionalComposable", composer, -567081403
                )
                if (isTraceInProgress()) {
                    traceEventStart(
                        -567081403, changed, -1,
                        "one.premier.features.onboardings.impl.presentation.small_banner.tv.SmallBannerTV.<anonymous> (SmallBannerTV.kt:44)"
                    )
                }
                // size is passed as a raw Float, not converted to dp, and the theme colour has to
                // be read inside a composable call.
                val result = modifier.`drawOutsideBorder`(
                    size,
                    composer.runComposable { ColoredTheme.colorScheme.controlPrimary }
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            6 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val verticalPaddingPx = scope.run { size.dp.roundToPx() }

                // This local shadows the size field, so the padding has to be computed before it,
                // as on the line above.
                val size = measurable.measure(constraints)

                // A 50 px child with 8 px padding reports height 42.
                return scope.layout(
                    width = size.width,
                    height = size.height - verticalPaddingPx,
                    placementBlock = PlacementLambda(size, verticalPaddingPx, 10)
                )
            }
            else -> {
                // Covers kind 7 and every value not listed above, with the same skip rule as kind
                // 4.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2083775650, changed, -1,
                            "one.premier.ui.subscriptions.handheld.impl.ui.view.content.Spacer.<anonymous> (SubscriptionsContent.kt:72)"
                        )
                    }
                    composer.runComposable { Spacer(Modifier.height(size.dp)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/** Invokes a composable block with this composer from a plain function object. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.runComposable(block: @Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(this, 0)
