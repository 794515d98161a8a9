package ru.renritec.player.ui.rewind.common.viewmodel

/**
 * Тап из внешнего источника
 * @param eventTimeMs время случившегося события
 */
internal suspend fun RewindViewModel.emitExternalTap(eventTimeMs: Long) {
    // Suspends while the channel cannot accept the event, keeping the caller's time.
    eventChannel.send(RewindViewModel.Event.ExternalTap(eventTimeMs))
}
