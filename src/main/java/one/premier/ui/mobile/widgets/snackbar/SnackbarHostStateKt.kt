/*
 * Shows snackbars from a SnackbarHostState at the bottom centre of a full-size box, animating each
 * one out when it is replaced or dismissed. SnackbarHost reads the current data, runs a timer that
 * calls dismissSnackBar after the duration from toMillis, and wraps every click handler so it also
 * dismisses. AnimatedSnackbar keeps a list of items in a remembered SnackbarAnimationState, so an
 * outgoing snackbar can fade and shrink while the new one is shown. When an exit finishes, the
 * item is dropped and the saved recompose scope is invalidated.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.util.fastFilterNotNull
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    val accessibilityManager = LocalAccessibilityManager.current

    // Reading the value here recomposes SnackbarHost on every change, and a null value means no
    // snackbar is current.
    val data = hostState.snackbarData.value

    // Dismisses every shown snackbar once its duration has passed
    LaunchedEffect(Unit) {
        snapshotFlow { hostState.snackbarData.value }
            .collectLatest { currentSnackbarData ->
                if (currentSnackbarData != null) {
                    // Indefinite maps to Long.MAX_VALUE, so that delay only ends when a data
                    // change cancels it.
                    val durationMillis: Long =
                        currentSnackbarData.duration.toMillis(
                            accessibilityManager = accessibilityManager
                        )

                    // A later change cancels this delay, so only the current snackbar is dismissed.
                    delay(durationMillis)
                    hostState.dismissSnackBar()
                }
            }
    }
    // The outer box fills the screen so that the inner box, carrying the caller's modifier, can
    // sit at the bottom centre.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = modifier.align(Alignment.BottomCenter)) {
            AnimatedSnackbar(data) { modifier ->
                val title: String? = data?.title
                val text: String = data?.text ?: ""

                val resolution: SnackbarProperties.Resolution = data?.resolution
                    ?: SnackbarProperties.Resolution.Android360

                val leftIcon: ImageVector? = data?.leftIcon
                // Each copy runs the caller's handler first and then dismisses the snackbar, so
                // any tap on an action closes it.
                val rightIcon: RightIcon? = data?.rightIcon?.copy(
                    onClick = {
                        data?.rightIcon?.onClick?.invoke()
                        hostState.dismissSnackBar()
                    }
                )
                val buttonRight: ButtonRight? = data?.buttonRight?.copy(
                    onClick = {
                        data?.buttonRight?.onClick?.invoke()
                        hostState.dismissSnackBar()
                    }
                )
                val onClick: (() -> Unit) = {
                    data?.onClick?.invoke()
                    hostState.dismissSnackBar()
                }

                Snackbar(
                    title = title,
                    text = text,
                    resolution = resolution,
                    leftIcon = leftIcon,
                    rightIcon = rightIcon,
                    onClick = onClick,
                    buttonRight = buttonRight,
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
private fun AnimatedSnackbar(
    snackbarData: SnackbarData?,
    content: @Composable (
        modifier: Modifier,
    ) -> Unit
) {
    val state = remember { SnackbarAnimationState() }

    // This block runs only when the shown data differs from the last recorded one.
    if (snackbarData != state.current) {
        state.current = snackbarData
        // Keeps the snackbars that are still animating and adds the new one
        val keys = remember(state.current) {
            val keys = state.items.fastMap { it.key }.toMutableList()
            if (!keys.contains(snackbarData)) {
                keys.add(snackbarData)
            }
            state.items.clear()
            keys.fastFilterNotNull()
        }
        keys.fastMapTo(state.items) { itemData ->
            SnackbarAnimationItem(itemData) { children ->
                val isVisible = itemData == snackbarData
                val opacity = animatedOpacity(
                    animSpec = tween(),
                    isReverse = !isVisible,
                    finishListener = {
                        if (itemData != state.current) {
                            state.items.removeAll { it.key == itemData }
                            // The list change takes effect through a recomposition that this
                            // invalidation requests.
                            state.scope?.invalidate()
                        }
                    },
                )
                val scale = animatedScale(
                    animSpec = tween(),
                    isReverse = !isVisible,
                )
                children(
                    Modifier.graphicsLayer {
                        alpha = opacity.value
                        scaleX = scale.value
                        scaleY = scale.value
                    }
                )
            }
        }
    }

    // This is stored on every composition so that finishListener invalidates the latest scope.
    state.scope = currentRecomposeScope

    state.items.fastForEach { (item, transition) ->
        key(item) {
            transition { itemModifier -> content(itemModifier) }
        }
    }
}

@Composable
private fun animatedOpacity(
    animSpec: AnimationSpec<Float>,
    isReverse: Boolean,
    finishListener: (() -> Unit) = {},
): State<Float> {
    val animatable = remember {
        // A visible item starts at 1f and its target is also 1f, so it appears at full opacity and
        // only the exit is animated.
        Animatable(if (!isReverse) 1f else 0f)
    }

    // The effect restarts when isReverse changes and calls finishListener only after animateTo
    // returns.
    LaunchedEffect(isReverse) {
        animatable.animateTo(
            if (!isReverse) 1f else 0f,
            animSpec,
        )
        finishListener()
    }
    return animatable.asState()
}

@Composable
private fun animatedScale(
    animSpec: AnimationSpec<Float>,
    isReverse: Boolean,
): State<Float> {
    val animatable = remember {
        // A hidden item shrinks to 0.80f while fading.
        Animatable(if (!isReverse) 1f else 0.80f)
    }

    LaunchedEffect(isReverse) {
        animatable.animateTo(
            if (!isReverse) 1f else 0.80f,
            animSpec,
        )
    }
    return animatable.asState()
}

fun SnackbarDuration.toMillis(
    accessibilityManager: AccessibilityManager?,
): Long {
    // Short gives 4000 ms and Long gives 10000 ms before any accessibility adjustment.
    val original: Long =
        when (this) {
            SnackbarDuration.Short -> 4000L
            SnackbarDuration.Long -> 10000L
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }

    if (accessibilityManager == null) {
        return original
    } else {
        // The platform may lengthen the timeout according to the user's accessibility settings,
        // and the flags declare that the snackbar has icons, text and controls.
        val recommended: Long =
            accessibilityManager.calculateRecommendedTimeoutMillis(
                originalTimeoutMillis = original,
                containsIcons = true,
                containsText = true,
                containsControls = true,
            )
        return recommended
    }
}
