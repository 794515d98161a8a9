/*
 * Singleton entry point for the manifest URL plugin: it builds the client and service halves and
 * holds the action name and bundle keys that both sides share for the manifest event.
 */
package ru.renritec.player.plugins.manifesturlprovider

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

/**
 * Плагин для предоставления ссылки на текущий манифест.
 * Если поток не документный, информация будет неактуальной (nullable)
 */
object MediaSessionManifestUrlProviderPlugin : MediaSessionPlayerPlugin {

    /**
     * Custom event that the service sends and the client accepts.
     */
    const val NEW_MANIFEST_ACTION = "NEW_MANIFEST_ACTION"
    /**
     * Int id of a ManifestType; the client reads a missing or null value as NONE.
     */
    const val MANIFEST_TYPE_EXTRA_KEY = "MANIFEST_TYPE_EXTRA_KEY"
    /**
     * Manifest URL string, null when no manifest is known.
     */
    const val MANIFEST_URL_EXTRA_KEY = "MANIFEST_URL_EXTRA_KEY"

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin =
        MediaSessionManifestUrlProviderPluginForClient()

    override fun createServicePlugin(): MediaSessionPlayerServicePlugin =
        MediaSessionManifestUrlProviderPluginForService()

}
