package tech.galvatix.player.pub.component.advert

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.AdvertPlayerController

/**
 * Интерфейс player, предоставляющий API для настройки режима рекламы.
 */
public interface AdvertPlayerHolder : Component {
    /**
     * Использует интерфейс для взаимодействия с режимом рекламы плеера.
     *
     * Для взаимодействия с player используется функциональность, описанная в [AdvertPlayerController].
     */
    public var advertPlayerController: AdvertPlayerController
}
