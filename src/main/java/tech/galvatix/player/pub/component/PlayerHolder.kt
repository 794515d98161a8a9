package tech.galvatix.player.pub.component

import tech.galvatix.player.pub.view.PlayerController

/**
 * Интерфейс player.
 */
public interface PlayerHolder : Component {
    /**
     * Использует интерфейс для взаимодействия с плеером.
     *
     * Для взаимодействия с player используется функциональность, описанная в [PlayerController].
     */
    public var playerController: PlayerController
}
