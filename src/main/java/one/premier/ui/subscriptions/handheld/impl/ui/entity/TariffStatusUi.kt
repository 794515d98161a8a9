/*
 * Represents a tariff status as four cases, each with an optional title.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.entity

/**
 * Sealed, so a when over it needs no else branch.
 */
sealed interface TariffStatusUi {
    val title: String?

    data class Active(override val title: String?) : TariffStatusUi
    data class ActiveByPromo(override val title: String?) : TariffStatusUi
    data class Freeze(override val title: String?) : TariffStatusUi
    data class Cancelled(override val title: String?) : TariffStatusUi
}
