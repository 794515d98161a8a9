package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Перечисление, содержащее все возможные лейблы для событий, связанных с покупкой
 *
 * @property label Лейбл события
 */
internal enum class PurchaseEventLabel(val label: String) {
    /**
     * Labels are stored already transliterated, while banner labels go through Transliterator.
     */
    TRANSITION_TO_NEW_TARIFF("vy_perehodite_na_novyi_tarif"),
    CANCEL_SUBSCRIPTION("otmena_podpiski"),

    NOW_YOU_HAVE_A_DISCOUNT("teper_u_vas_skidka"),

    DISCOUNT_AS_GIFT("podarim_skidku"),

    SUBSCRIPTION_PAYMENT(EventLabel.SUBSCRIPTION_PAYMENT.label)
}
