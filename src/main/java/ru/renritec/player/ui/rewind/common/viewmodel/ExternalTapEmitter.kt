package ru.renritec.player.ui.rewind.common.viewmodel

import androidx.compose.ui.geometry.Offset

/**
 * Тап из внешнего источника
 * @param offset место случившегося события
 */
internal suspend fun RewindViewModel.emitExternalTap(offset: Offset) {
    // Suspends while the channel cannot accept the event, keeping the caller's position.
    eventChannel.send(RewindViewModel.Event.ExternalTap(offset))
}
