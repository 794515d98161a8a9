/*
 * Builds a DisposableEffect body that pulls a carousel swipe state's current value back into the
 * caller when the two disagree.
 */
package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState

internal fun <T> carouselValueSyncEffect(
    value: T,
    state: CarouselSwipeableState<T>,
    onValueChange: (T) -> Unit,
    forceAnimationCheck: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val currentValue = state.currentValue
    if (value != currentValue) {
        onValueChange(state.currentValue)
        // Inverting the flag rather than setting it guarantees a changed value on every mismatch,
        // so its readers are notified.
        forceAnimationCheck.value = !forceAnimationCheck.value
    }
    onDispose { }
}
