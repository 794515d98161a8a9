package ru.renritec.player.ui.rewind.common.viewmodel

import androidx.compose.ui.geometry.Offset

/**
 * Одиночный тап на плеере
 * @param offset место случившегося события
 */
internal suspend fun RewindViewModel.emitSingleTap(offset: Offset) {
    // Shares the channel with external taps, so events arrive in send order.
    eventChannel.send(RewindViewModel.Event.SingleTap(offset))
}
