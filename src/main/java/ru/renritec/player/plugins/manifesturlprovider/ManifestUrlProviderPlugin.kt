package ru.renritec.player.plugins.manifesturlprovider

import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin

/**
 * Плагин для предоставления информации о ссылке на и типе манифеста. Работает не для всех
 * способов доставки, только для DASH, HLS и SmoothStreaming.
 * Событие передаётся по кастомным командам при обновлении текущего таймлайна.
 * Чтобы получить флоу ссылки на манифест на стороне клиента,
 * вызывается метод getCurrentManifestUrlAsStateFlow.
 */
object ManifestUrlProviderPlugin : PlayerPlugin {
    /**
     * Keys and action must match on both sides: the service writes these extras and the client
     * reads them in processCommand.
     */
    const val MANIFEST_URL_EXTRA_KEY = "MANIFEST_URL_EXTRA_KEY"
    const val MANIFEST_TYPE_EXTRA_KEY = "MANIFEST_TYPE_EXTRA_KEY"
    const val NEW_MANIFEST_ACTION = "NEW_MANIFEST_ACTION"
    override fun createClientPlugin(): PlayerClientPlugin = ManifestUrlProviderPluginForClient()
    override fun createServicePlugin(): PlayerServicePlugin = ManifestUrlProviderPluginForService()
}
