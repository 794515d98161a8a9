package one.premier.ui_core.shadow

import androidx.compose.ui.unit.Dp

/**
 * Дата-класс для описания тени
 */
public data class RoundCornerShadow(
    val radius: Dp,
    val dropY: Dp,
    val color: Int
)
