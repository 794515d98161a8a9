/*
 * A composable that forwards every argument unchanged, in the same order, to MotionLayoutCore.
 * That function lays out content between the start and end constraint sets at the given progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.LayoutInformationReceiver
import androidx.constraintlayout.compose.MotionLayoutCore
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.Transition

/**
 * The content lambda runs with MotionLayoutScope as its receiver.
 */
@Composable
fun MotionLayoutLambda(
        startSet: ConstraintSet,
        endSet: ConstraintSet,
        transition: Transition,
        progress: Float,
        informationReceiver: LayoutInformationReceiver,
        optimizationLevel: Int,
        showBounds: Boolean,
        showPaths: Boolean,
        showKeyPositions: Boolean,
        modifier: Modifier,
        contentTracker: MutableState<Unit>,
        compositionSource: Ref<CompositionSource>,
        invalidationStrategy: InvalidationStrategy,
        content: @Composable MotionLayoutScope.() -> Unit) {
    // Argument order must match MotionLayoutCore's parameter list exactly. showBounds, showPaths
    // and showKeyPositions are adjacent Booleans, so swapping any of them would still compile but
    // change behaviour.
    MotionLayoutCore(
        startSet,
        endSet,
        transition,
        progress,
        informationReceiver,
        optimizationLevel,
        showBounds,
        showPaths,
        showKeyPositions,
        modifier,
        contentTracker,
        compositionSource,
        invalidationStrategy,
        content
    )
}
