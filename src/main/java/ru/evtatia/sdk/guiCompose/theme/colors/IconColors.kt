package ru.evtatia.sdk.guiCompose.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.guiCompose.theme.getTintFade

/**
 * Палитра изменяемых цветов в зависимости от темы
 *
 * @param surfaceTint акцентный цвет для кнопок и больших подложек
 * @param surfaceFade бледная версия другого цвета
 * @param surfaceGhost полупрозрачная версию другого цвета. Используется в качестве подложки
 * @param surfaceInverse зеркальная к исходной версии темы (в светлой обратная темная). Для композиции в рамках одной темы
 * @param symbolDefault основной цвет иконок
 * @param symbolTint цвет иконок варианта кнопки
 * @param symbolFade бледная версия другого цвета
 * @param symbolInverse зеркальная к исходной версии темы (в светлой обратная темная). Для композиции в рамках одной темы
 */
@Immutable
data class IconColors(
    val surfaceTint: Color = Color.Unspecified,
    val surfaceFade: Color = getTintFade(surfaceTint),
    val surfaceGhost: Color = surfaceTint.copy(alpha = .15f),
    val surfaceInverse: Color = Color.White,
    val symbolDefault: Color = Color.Unspecified,
    val symbolTint: Color = Color.Unspecified,
    val symbolFade: Color = getTintFade(symbolTint),
    val symbolInverse: Color = Color.White
) {
    /**
     * surfaceFade and surfaceGhost derive from surfaceTint, and symbolFade from symbolTint, each
     * only when omitted. A source parameter must stay declared before the one reading it.
     */
    companion object {
        /**
         * The surfaceGhost alpha 0x26 is 38/255 ≈ 0.15, the ratio the .15f default gives.
         * surfaceFade and symbolFade share one value.
         */
        val defaultColorsLight: IconColors = IconColors(
            surfaceTint = Color(0xFF8B3FFD),
            surfaceFade = Color(0xFFB08EE4),
            surfaceGhost = Color(0x268B3FFD),
            surfaceInverse = Color(0xFFFFFFFF),
            symbolDefault = Color(0xFF8B3FFD),
            symbolTint = Color(0xFF8B3FFD),
            symbolFade = Color(0xFFB08EE4),
            symbolInverse = Color(0xFFFFFFFF)
        )
        /**
         * Every field equals its defaultColorsLight counterpart.
         */
        val defaultColorsDark: IconColors = IconColors(
            surfaceTint = Color(0xFF8B3FFD),
            surfaceFade = Color(0xFFB08EE4),
            surfaceGhost = Color(0x268B3FFD),
            surfaceInverse = Color(0xFFFFFFFF),
            symbolDefault = Color(0xFF8B3FFD),
            symbolTint = Color(0xFF8B3FFD),
            symbolFade = Color(0xFFB08EE4),
            symbolInverse = Color(0xFFFFFFFF)
        )
    }
}
