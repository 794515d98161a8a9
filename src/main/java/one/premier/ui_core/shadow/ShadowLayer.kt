package one.premier.ui_core.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Класс, отвечающий за настройку тени слоя
 */
public data class ShadowLayer(
    val color: Color = Color.Black,
    val alpha: Float,
    val offsetX: Dp = 0.dp,
    val offsetY: Dp = 0.dp,
    val blurRadius: Dp
)
