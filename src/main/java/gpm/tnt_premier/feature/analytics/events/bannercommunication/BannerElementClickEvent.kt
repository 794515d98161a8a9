package gpm.tnt_premier.feature.analytics.events.bannercommunication

/**
 * Событие  по клику на баннер.
 *
 * @param bannerTitle  Текст баннера
 * @param position     Позиция баннера в ленте
 * @param onboardginId Идентификатор баннера
 */
internal class BannerElementClickEvent(
    bannerTitle: String?,
    position: String?,
    onboardginId: String?
) : AbstractBannerCommunicationEvent(
    "element_click",
    bannerTitle,
    position,
    onboardginId,
    "zakryt"
)
