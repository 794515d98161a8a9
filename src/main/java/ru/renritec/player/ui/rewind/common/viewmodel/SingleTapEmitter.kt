package ru.renritec.player.ui.rewind.common.viewmodel

/**
 * Одиночный тап на плеере
 * @param eventTimeMs время случившегося события
 */
internal suspend fun RewindViewModel.emitSingleTap(eventTimeMs: Long) {
    // Shares the channel with external taps, so events arrive in send order.
    eventChannel.send(RewindViewModel.Event.SingleTap(eventTimeMs))
}
