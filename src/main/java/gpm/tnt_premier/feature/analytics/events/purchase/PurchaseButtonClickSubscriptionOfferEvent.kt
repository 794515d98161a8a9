package gpm.tnt_premier.feature.analytics.events.purchase

/**
 * Событие отправляется при нажатии на кнопки в диалоге офера на подписку.
 * Там, в свою очередь, всего возможно два варианта действий:
 *     - либо согласиться с предложением, [ButtonContext.SUBSCRIBE]
 *     - либо отказаться, [ButtonContext.CANCEL]
 *
 * @param productTitle  Заголовок продукта, на который пользователь подписывается
 * @param buttonContext Кнопка, на которую кликнул пользователь
 * @param locationType  Тип диалога, в котором вызывается данное событие
 * @param channelId  Уникальный идентификатор канала, на который происходит подписка
 */
internal class PurchaseButtonClickSubscriptionOfferEvent constructor(
    productTitle: String? = null,
    channelId: String?= null,
    buttonContext: String? = null,
    locationType: EventLocation = EventLocation.CURTAIN
) : AbstractPurchaseEvent(
    "button_click",
    "oformite_podpisku",
    buttonContext,
    locationType.location,
    productTitle
) {
    init {
        // channel_id is added only when it is non-null and non-empty, so an empty string is
        // skipped.
        if(channelId?.isNotEmpty() == true)
            put("channel_id", channelId)
    }

    /**
     * NONE passes a null location to the base event. The default is CURTAIN.
     */
    enum class EventLocation(val location: String?) {
        POPUP("popup"),
        CURTAIN("curtain"),
        NONE(null)
    }

    /**
     * These are plain string constants, and buttonContext takes any string, not only these two.
     */
    class ButtonContext {
        companion object {
            const val SUBSCRIBE = "podpisatsya"
            const val CANCEL = "otmena"
        }
    }
}
