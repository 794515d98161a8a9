package ru.evtatia.sdk.guiCompose.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.guiCompose.theme.getTintFade

/**
 * Палитра изменяемых цветов в зависимости от темы
 *
 * @param surfaceTint акцентный цвет для кнопок и больших подложек
 * @param surfaceFade бледная версия другого цвета
 * @param surfaceGhost полупрозрачная версия другого цвета. Используется в качестве подложки
 * @param surfaceInverse зеркальная к исходной версии темы (в светлой обратная темная). Для композиции в рамках одной темы
 * @param textAction цвет текста кнопок
 * @param textInverse зеркальный к исходной версии темы (в светлой обратный темный). Для композиции в рамках одной темы
 * @param textLink цвет ссылок
 */
@Immutable
data class ButtonColors(
    val surfaceTint: Color = Color.Unspecified,
    val surfaceFade: Color = getTintFade(surfaceTint),
    val surfaceGhost: Color = surfaceTint.copy(alpha = .15f),
    val surfaceInverse: Color = Color.White,
    val textAction: Color = Color.Unspecified,
    val textInverse: Color = Color.White,
    val textLink: Color = Color.Unspecified,
) {
    /**
     * Later parameter defaults read earlier ones, so surfaceFade and surfaceGhost follow
     * surfaceTint only when they are omitted. surfaceTint must stay declared before them.
     */
    companion object {
        /**
         * Every value here is explicit, so no default applies. The surfaceGhost alpha 0x26 is
         * 38/255 ≈ 0.15, matching the .15f rule applied to surfaceTint.
         */
        val defaultColorsLight = ButtonColors(
            surfaceTint = Color(0xFF8B3FFD),
            surfaceFade = Color(0xFFB08EE4),
            surfaceGhost = Color(0x268B3FFD),
            surfaceInverse = Color(0xFFFFFFFF),
            textAction = Color(0xFF8B3FFD),
            textInverse = Color(0xFFFFFFFF),
            textLink = Color(0xFF8B3FFD)
        )

        /**
         * Every field holds the same value as in defaultColorsLight.
         */
        val defaultColorsDark = ButtonColors(
            surfaceTint = Color(0xFF8B3FFD),
            surfaceFade = Color(0xFFB08EE4),
            surfaceGhost = Color(0x268B3FFD),
            surfaceInverse = Color(0xFFFFFFFF),
            textAction = Color(0xFF8B3FFD),
            textInverse = Color(0xFFFFFFFF),
            textLink = Color(0xFF8B3FFD)
        )
    }
}
