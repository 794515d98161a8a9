package gpm.tnt_premier.feature.analytics.events.bannercommunication

/**
 * Событие появления баннера
 *
 * @param bannerTitle  Заголовок баннера
 * @param position     Позиция баннера в ленте
 * @param onboardginId Идентификатор баннера
 */
internal class BannerElementShowEvent(
    bannerTitle: String?,
    position: String?,
    onboardginId: String?
) : AbstractBannerCommunicationEvent(
    "element_show",
    bannerTitle,
    position,
    onboardginId
)
