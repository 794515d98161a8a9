/*
 * Turns the tariff change dialog's confirm and dismiss callbacks into one-shot effects. Each
 * callback logs a warning, then sends its effect from a viewModelScope coroutine into a buffered
 * channel, which is exposed as viewEffects.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import one.premier.ui.subscriptions.handheld.impl.logger

internal class TariffChangeViewModel : ViewModel() {

    internal val channel: Channel<TariffChangeViewEffect> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to one collector only. Effects sent while nothing collects
     * wait in the buffer.
     */
    val viewEffects: Flow<TariffChangeViewEffect> = channel.receiveAsFlow()

    fun onDialogDismissed(isManualClose: Boolean) {
        logger.w { "Tariff change dialog closed" }

        viewModelScope.launch {
            channel.send(TariffChangeViewEffect.DialogDismissed(isManualClose = isManualClose))
        }
    }

    fun onTariffChangeConfirmed() {
        logger.w { "Tariff change dialog confirmed" }

        viewModelScope.launch {
            channel.send(TariffChangeViewEffect.ConfirmTariffChange)
        }
    }
}
