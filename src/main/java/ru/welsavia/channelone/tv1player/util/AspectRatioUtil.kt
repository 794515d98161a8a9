package ru.welsavia.channelone.tv1player.util

import kotlin.math.roundToInt

/**
 * Утилита для расчета соотношения сторон видео.
 */
class AspectRatioUtil {

    /**
     * Both orientations give the same value. 1920x1080 and 1080x1920 both give 1.78 (177.78 rounds
     * to 178, then 178 / 100).
     */
    companion object {

        /**
         * Рассчитывает соотношение сторон по высоте и ширине.
         *
         * @param height Высота видео
         * @param width Ширина видео
         * @return Соотношение сторон, округленное до двух знаков после запятой.
         */
        fun getAspectRatio(height: Int, width: Int): Double {
            // Округление до двух знаков после запятой (100.0 для сохранения двух десятичных знаков).
            val precision = 100.0

            // If both sides are zero the division gives NaN, and roundToInt throws for NaN.
            return if (height > width) {
                // Если высота больше ширины, рассчитываем AR как высота/ширина (портретный формат).
                (height.toDouble() / width) * precision
            } else {
                // В остальных случаях рассчитываем AR как ширина/высота (ландшафтный формат).
                (width.toDouble() / height) * precision
            }.roundToInt() / precision  // Округление до 2 знаков
        }
    }
}
