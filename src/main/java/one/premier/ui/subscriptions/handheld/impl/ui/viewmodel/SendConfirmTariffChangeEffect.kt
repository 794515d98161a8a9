/*
 * Sends the confirm-tariff-change effect into the view model's channel, suspending while it cannot
 * accept it.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

internal suspend fun TariffChangeViewModel.sendConfirmTariffChangeEffect() {
    channel.send(TariffChangeViewEffect.ConfirmTariffChange)
}
