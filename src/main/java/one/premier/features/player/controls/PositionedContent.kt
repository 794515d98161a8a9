package one.premier.features.player.controls

import androidx.compose.ui.unit.Dp

/**
 * Обёртка для содержимого относительно timeline.
 *
 * @param onTimeLinePositioned вызываем, если Composable-функция,
 * которая принимает в качестве параметра это объект, позиционировалась.
 * Параметр [Dp] равен координате смещения [PlayerControlsTimeLine] относительно всех [Composable]-функций.
 */
data class PositionedContent(val onTimeLinePositioned: (Dp) -> Unit)
