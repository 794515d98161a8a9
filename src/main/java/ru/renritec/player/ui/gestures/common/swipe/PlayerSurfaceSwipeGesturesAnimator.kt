package ru.renritec.player.ui.gestures.common.swipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import valvovia.DefaultSurfaceSwipeAnimator

/**
 * Логика анимации превью.
 */
@Immutable
interface PlayerSurfaceSwipeGesturesAnimator {
    /**
     * Подключает анимацию к View.
     * @param modifier - Внутренний [Modifier].
     * @return [Modifier], в котором подключили анимацию.
     */
    @Composable
    @Stable
    fun attach(modifier: Modifier): Modifier

    /**
     * Нужно прекратить анимацию.
     */
    fun reset()

    /**
     * Анимировать внутренний [Modifier].
     * @param axisY - Координата по оси ОY.
     * @param playerSize - Размер плеера.
     * @param firstDownInputPosition - Позиция тача при первом нажатии.
     * @param currentPointerPosition - Позиция текущего нажатия пальца.
     * @param directionUpAxisYPeakMultiplier - Множитель для максимального оттачивания от [firstDownInputPosition] вверх.
     * @param directionDownAxisYPeakMultiplier - Множитель для максимального оттачивания к [firstDownInputPosition] вниз.
     */
    fun animate(
        axisY: Float,
        playerSize: IntSize,
        firstDownInputPosition: Offset,
        currentPointerPosition: Offset,
        directionUpAxisYPeakMultiplier: Float,
        directionDownAxisYPeakMultiplier: Float,
    )

    /**
     * default() is the only implementation this interface itself refers to.
     */
    companion object {
        /**
         * Базовая анимация.
         */
        fun default(): PlayerSurfaceSwipeGesturesAnimator {
            // Each call builds a new instance, so two callers of default() never share animation
            // state through the returned object.
            return DefaultSurfaceSwipeAnimator()
        }
    }
}
