package ru.renritec.player.mediasession.plugins

/**
 * Интерфейс, позволидящий описать логику установки плагинов на [MediaSessionPlayer]
 */
interface MediaSessionPlayerPluginsInstaller {
    /**
     * Функция добавления плагина на клиент и сервис.
     * */
    @Throws(
        MediaSessionPlayerPluginsInstaller.PluginBadConfigurationException::class,
    )
    /**
     * Implementations may throw PluginBadConfigurationException, so callers cannot assume the
     * plugin was installed.
     */
    fun addPlugin(plugin: MediaSessionPlayerPlugin)

    class PluginBadConfigurationException(
        message: String? = null,
    ) : Exception(message)
}
