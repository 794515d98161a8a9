package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventContext

/**
 * Перечисление, содержащее все возможные контексты для событий, связанных с покупкой
 *
 * @property context Контекст события
 */
internal enum class PurchaseEventContext(override val context: String) : EventContext {
    /**
     * NONE is an empty string. CANCEL has the same text as ButtonContext.CANCEL.
     */
    NONE(""), BUY("kupit"), CANCEL("otmena"), CLOSE("zakryt"),
    STAY_SUBSCRIBED("ostatsya_v_podpiske"), CANCEL_SUBSCRIPTION("otmenit_podpisku"), SBP("sbp"),

    /**
     * The trial-lost dialog's buttons (derived: the constant's name in lower case).
     */
    SAVE_SUBSCRIBE("save_subscribe"), TURN_OFF("turn_off")
}
