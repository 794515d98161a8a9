package gpm.tnt_premier.feature.analytics.events.bannercommunication

/**
 * Событие по клику на кнопку на баннере
 *
 * @param bannerTitle  Заголовок баннера
 * @param position     Позиция баннера в ленте
 * @param onboardginId Идентификатор баннера
 * @param buttonText   Текст на кнопке
 * @param url          Ссылка, на которую ведет кнопка баннера
 * @param filmId       Идентификатор фильма, на который ведет кнопка баннера
 */
internal class BannerButtonClickEvent(
    bannerTitle: String?,
    position: String?,
    onboardginId: String?,
    buttonText: String?,
    buttonPosition: String?,
    url: String?,
    filmId: String?
) : AbstractBannerCommunicationEvent(
    "button_click",
    bannerTitle,
    position,
    onboardginId,
    buttonText
) {
    /**
     * Button text becomes the event context, so the base class transliterates it. The fields below
     * are passed as given.
     */
    init {
        putIsNotEmpty("content_in_list_position", buttonPosition)

        putIsNotEmpty("event_element_link", url)

        // The film identifier goes out under the channel_id key.
        putIsNotEmpty("channel_id", filmId)
    }
}
