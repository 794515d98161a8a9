/*
 * Animates snackbar changes so the outgoing snackbar fades and shrinks while the incoming one
 * fades and grows in. AnimatedSnackbar keeps a shared list with one item per snackbar still on
 * screen and rebuilds it whenever data changes, marking only the new data visible. Each item
 * removes itself once its fade-out ends, and SnackbarAnimationAppearance turns opacity and scale
 * into a graphicsLayer modifier for the content.
 */
package one.premier.ui_core.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.fastFilterNotNull
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_FADE_IN_MILLIS
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_FADE_OUT_MILLIS
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_SCALE_INVISIBLE
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_SCALE_VISIBLE

@Composable
internal fun AnimatedSnackbar(
    snackbarAnimationItems: MutableState<PersistentList<SnackbarHostProperties.SnackbarAnimationItem>>,
    data: SnackbarHostProperties.SnackbarData?,
    snackbar: @Composable (modifier: Modifier) -> Unit,
) {
    var currentSnackbarData by remember { mutableStateOf<SnackbarHostProperties.SnackbarData?>(null) }
    // Runs only when data differs from the last value seen, and other recompositions reuse the
    // existing items.
    if (data != currentSnackbarData) {
        currentSnackbarData = data
        val unfinishedSnackbarData = remember(data) {
            val newReferenceList = snackbarAnimationItems.value
                .mapTo(mutableListOf()) { it.snackbar }
                .apply {
                    // A snackbar shown again before its fade-out ended is already listed, so it is
                    // not added twice.
                    if (!contains(data)) {
                        add(data)
                    }
                }
                .fastFilterNotNull()
                .toImmutableList()
            snackbarAnimationItems.value = persistentListOf()

            newReferenceList
        }

        // For example, with [A, B] and B new, A is hidden and gets mode 1 at index 0, so it fades
        // out at once over 75 ms. B gets mode 0 at index 1, waits 75 ms, then fades in over 150
        // ms. When data is null nothing is added, so every item fades out.
        snackbarAnimationItems.value = unfinishedSnackbarData.mapTo(mutableListOf()) { snackbarValue ->
            SnackbarHostProperties.SnackbarAnimationItem(
                snackbar = snackbarValue,
                content = { snackbar -> SnackbarAnimationAppearance(
                    visible = snackbarValue == data,
                    mode = if (unfinishedSnackbarData.indexOf(snackbarValue) % 2 == 0) 1 else 0,
                    onFinished = {
                        // Drop the item once a no longer current snackbar has faded out
                        if (snackbarValue != currentSnackbarData) {
                            // currentSnackbarData is read when the fade ends, so an item that
                            // became current again in the meantime is kept.
                            snackbarAnimationItems.value =
                                snackbarAnimationItems.value.removeAll { it.snackbar == snackbarValue }
                        }
                    },
                    content = snackbar,
                ) }
            )
        }.toPersistentList()
    }

    for ((snackbarData, enterTransition) in snackbarAnimationItems.value) {
        // Keying by snackbar keeps each item's Animatables attached to it when earlier items leave
        // the list.
        key(snackbarData) {
            enterTransition(snackbar)
        }
    }
}

@Composable
private fun SnackbarAnimationAppearance(
    visible: Boolean,
    mode: Int,
    onFinished: () -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    val fadeDuration =
        if (visible) SNACKBAR_FADE_IN_MILLIS
        else SNACKBAR_FADE_OUT_MILLIS
    val delay =
        if ((!visible || mode == 1)) 0
        else SNACKBAR_FADE_OUT_MILLIS

    val opacityAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = fadeDuration,
        delayMillis = delay,
        easing = LinearEasing,
    )
    // Starts at the opposite of its target so the first composition already animates, and remember
    // keeps the value across later flips.
    val opacityAnimatable = remember { Animatable(if (!visible) 1f else 0f) }
    // A change of visible cancels the running animation before onFinished is called, and the new
    // animation continues from the current value.
    LaunchedEffect(visible) {
        opacityAnimatable.animateTo(if (visible) 1f else 0f, animationSpec = opacityAnimationSpec)
        onFinished()
    }

    val scaleAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = fadeDuration,
        delayMillis = delay,
        easing = FastOutSlowInEasing,
    )
    val scaleAnimatable = remember { Animatable(if (visible) SNACKBAR_SCALE_INVISIBLE else SNACKBAR_SCALE_VISIBLE) }
    LaunchedEffect(visible) {
        scaleAnimatable.animateTo(
            if (visible) SNACKBAR_SCALE_VISIBLE else SNACKBAR_SCALE_INVISIBLE,
            animationSpec = scaleAnimationSpec,
        )
    }

    content(Modifier.graphicsLayer(
        scaleX = scaleAnimatable.value,
        scaleY = scaleAnimatable.value,
        alpha = opacityAnimatable.value,
    ))
}
