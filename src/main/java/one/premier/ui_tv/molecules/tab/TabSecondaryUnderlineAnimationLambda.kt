/*
 * Animates the secondary tab's underline width through the shared Animatable. The target depends
 * on the selection flag captured at construction and on the current selected state.
 */
package one.premier.ui_tv.molecules.tab

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

internal class TabSecondaryUnderlineAnimationLambda(
    private val isSelected: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val density: Density,
    private val widthState: MutableFloatState,
    private val selectedState: State<Boolean>,
    private val tokens: TabTokens
) {

    /**
     * Suspends until the chosen animateTo finishes or is cancelled. A newer animateTo on the same
     * Animatable cancels a running one.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when {
            // A tab that is newly selected, before the state catches up, grows to the fixed
            // selected width, converted from dp to pixels with the given density.
            isSelected && !selectedState.value -> {
                // Анимация появления/расширения
                val targetWidth = density.run { tokens.UNDERLINE_SELECTED_WIDTH.toPx() }
                animatable.animateTo(targetWidth)
            }

            // Once the state reports selected, the underline follows the measured width in
            // widthState.
            selectedState.value -> {
                // Используем измеренную ширину
                animatable.animateTo(widthState.floatValue)
            }

            else -> {
                // Скрываем подчёркивание
                animatable.animateTo(0f)
            }
        }
    }
}
