package one.premier.features.player.controls

import androidx.compose.ui.unit.Dp

/**
 * Обёртка для содержимого относительно timeline.
 *
 * @param onTimeLinePositioned вызываем, если Composable-функция,
 * которая принимает в качестве параметра это объект, позиционировалась.
 * The [Dp] is the width of the column in [BottomControls] that holds the time row and the
 * timebar; it is reported only while the timebar is in its Normal state.
 */
data class PositionedContent(val onTimeLinePositioned: (Dp) -> Unit)
