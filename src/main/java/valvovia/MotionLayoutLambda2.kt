/*
 * Composable that forwards all eleven of its parameters unchanged to MotionLayoutCore and adds
 * nothing of its own, so scene handling and progress tracking follow that function's rules. The
 * file-wide opt-in is needed because this motion layout API is marked experimental.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import android.annotation.SuppressLint
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutCore
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.MotionScene

// Runs MotionLayoutCore again with the same captured arguments.
@Composable
fun MotionLayoutLambda2(
    motionScene: MotionScene,
    layoutTag: String,
    animationSpec: AnimationSpec<Float>,
    modifier: Modifier,
    callback: () -> Unit,
    debugFlags: Int,
    transition: Int,
    progressState: MutableState<Float>,
    layoutRef: Ref<*>,
    invalidation: InvalidationStrategy,
    @SuppressLint("ComposableLambdaParameterNaming") content: @Composable MotionLayoutScope.() -> Unit
) {
    // Arguments go by position, so this order must mirror MotionLayoutCore's parameters;
    // debugFlags and transition are both Int and would still compile if swapped.
    MotionLayoutCore(
        motionScene,
        layoutTag,
        animationSpec,
        modifier,
        callback,
        debugFlags,
        transition,
        progressState,
        layoutRef,
        invalidation,
        content
    )
}
