package ru.renritec.player.core.plugin

import android.os.Bundle
import kotlin.properties.Delegates
import ru.renritec.player.core.player.CorePlayer

/**
 * Базовая реализация клиентского плагина
 */
abstract class PlayerClientPlugin {

    /**
     * Инстанс сконфигурированного плеера
     */
    var player: CorePlayer by Delegates.notNull()
        /**
         * Reading it before init throws IllegalStateException; only init can assign it.
         */
        private set

    /**
     * Поддерживаемые команды плагина. [processCommand] вызывается только для них
     */
    protected open fun customCommandsSupported() = emptyList<String>()

    /**
     * Метод для инициализации плагина плеером
     */
    fun init(corePlayer: CorePlayer) {
        // Assigned before onInit so the hook can already read player.
        player = corePlayer
        onInit(corePlayer)
    }

    /**
     * Хук для пользовательской логики, вызывается из [init]
     */
    protected open fun onInit(corePlayer: CorePlayer) {}

    /**
     * Метод для обработки получаемых ивентов извне. Хук для пользовательской логики
     *
     * @param action action полученного ивента. Вызывается только для action'ов из [customCommandsSupported]
     * @param args аргументы полученного ивента
     */
    protected open fun processCommand(action: String, args: Bundle) {}

    internal fun onCustomCommand(action: String, args: Bundle) {
        // The list is queried on every command; actions outside it are dropped silently.
        if (action in customCommandsSupported()) {
            processCommand(action, args)
        }
    }
}
