package ru.allevex.tokens.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.allevex.tokens.R

/**
 * Typography token defining text style characteristics.
 */
@Immutable
data class TypographyToken(
    //Размер шрифта
    val fontSize: TextUnit,
    //Высота строки
    val lineHeight: TextUnit,
    //Оси Roboto Flex
    val axes: RobotoFlexAxes,
    //Старый шрифт
    val fontResIdForOldApi: Int,
    //Новый шрифт
    val fontResIdForNewApi: Int = R.font.roboto_flex,
    //Межбуквенное расстояние 0.02em это 2%
    val letterSpacing: TextUnit = 0.sp,
    val includeFontPadding: Boolean = false
)
