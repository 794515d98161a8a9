/*
 * One-shot effects that the tariff change dialog sends to its screen: confirmation or dismissal.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

sealed interface TariffChangeViewEffect {

    object ConfirmTariffChange : TariffChangeViewEffect

    data class DialogDismissed(val isManualClose: Boolean) : TariffChangeViewEffect
}
