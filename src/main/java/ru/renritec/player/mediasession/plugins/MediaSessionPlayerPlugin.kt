package ru.renritec.player.mediasession.plugins

import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

/**
 * Интерфейс, реализации которого позволяют описать функциональность, котора дополнит функциональность [MediaSessionPlayer]
 * функциональностью на стороне клиента и сервиса.
 */
interface MediaSessionPlayerPlugin {

    /**
     * Функция создания клиентской стороны плагина.
     * Будет вызвана для инсталяции плагина на [MediaSessionPlayer].
     */
    fun createClientPlugin(): MediaSessionPlayerClientPlugin?

    /**
     * Функция создания серверной стороны плагина.
     * Будет вызвана для инсталяции плагина на сервис.
     */
    fun createServicePlugin(): MediaSessionPlayerServicePlugin?
}
