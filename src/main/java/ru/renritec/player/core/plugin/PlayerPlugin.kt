package ru.renritec.player.core.plugin

/**
 * Базовый интерфейс для сервисного/клиентского плагина
 */
interface PlayerPlugin {

    /**
     * Фабричный метод для получения клиентского плагина
     */
    fun createClientPlugin(): PlayerClientPlugin?

    /**
     * Фабричный метод для получения сервисного плагина
     */
    fun createServicePlugin(): PlayerServicePlugin?
}
