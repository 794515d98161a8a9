package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.isExpanded
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation3.scene.Scene
import kotlinx.coroutines.flow.FlowCollector
import one.premier.core.coil.impl.domain.resizer.ResizerInteractor

/**
 * ## Назначение
 * — сдвигает значение на [delta], ограничивая его диапазоном от 0 до [maxWidth]
 */
private suspend fun Animatable<Float, AnimationVector1D>.adjustAnimatableWidth(
    delta: Float,
    maxWidth: MutableState<Float>,
) {
    // snapTo jumps without animating. Example: value 90, delta 20 and maxWidth 100 give 100; value
    // 10 and delta -30 give 0. If maxWidth.value is negative, coerceIn throws.
    snapTo((value + delta).coerceIn(0f, maxWidth.value))
}

/**
 * ## Диаграмма
 * — [state], [scope]
 *
 * ## Назначение
 * — доводит [state] до устойчивого положения и сворачивает рейл, если целевое состояние не раскрыто
 */
private suspend fun settleRail(
    scope: ModalWideNavigationRailOverrideScope,
    state: ModalWideNavigationRailState,
    hideOffsetPx: Float,
) {
    // Without shouldHideOnCollapse the state is not settled and the rail is left as it is.
    if (!scope.shouldHideOnCollapse) return

    state.settle(hideOffsetPx)
    // targetValue is read after settle, so the check sees where settling ended.
    if (!state.targetValue.isExpanded) {
        scope.state.collapse()
    }
}

/**
 * ## Назначение
 * — обёртка над [SeekableTransitionState.seekTo]
 */
private suspend fun seekToScene(
    transitionState: SeekableTransitionState<Scene<Any>>,
    fraction: Float,
    targetState: Scene<Any>,
) {
    transitionState.seekTo(fraction, targetState)
}

/**
 * ## Назначение
 * — при положительной доле перехода перематывает переход, при нулевой сразу переключает на [targetState]
 */
private suspend fun seekOrSnapToEntry(
    state: SeekableTransitionState<NavBackStackEntry?>,
    fraction: Float,
    targetState: NavBackStackEntry?,
) {
    // A fraction above 0 seeks and exactly 0 snaps to targetState. A negative fraction does
    // nothing.
    if(fraction > 0f) {
        state.seekTo(fraction)
    }
    if (fraction == 0f) {
        state.snapTo(targetState)
    }
}

/**
 * ## Назначение
 * — обновляет множитель ресайзера и сообщает об этом значением `true`
 */
private suspend fun FlowCollector<Any>.emitResizerUpdate(resizerInteractor: ResizerInteractor, resizerMultiplier: Float) {
    // The multiplier is stored before true is emitted, so collectors see the update already
    // applied.
    resizerInteractor.repository.updateResizerMultiplier(resizerMultiplier)
    emit(true)
}

/**
 * ## Назначение
 * — анимирует [RippleDrawer.alpha] до [targetAlpha]
 */
private suspend fun RippleDrawer.animateRipple(targetAlpha: Float, animateSpec: AnimationSpec<Float>) {
    alpha.animateTo(targetAlpha, animateSpec)
}
