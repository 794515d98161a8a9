/*
 * Animates progress toward 1 when expanded and toward 0 otherwise, using spec, and calls
 * onFinished only after animateTo returns.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateThenInvoke(
    progress: Animatable<Float, AnimationVector1D>,
    expanded: Boolean,
    spec: AnimationSpec<Float>,
    onFinished: () -> Unit,
) {
    progress.animateTo(if (expanded) 1.0f else 0.0f, spec)
    onFinished.invoke()
}
