/*
 * Holds on the client the manifest URL and type last sent by the service plugin. Both are replaced
 * on each new-manifest command, and the URL is exposed as a flow or as a snapshot value.
 */
package ru.renritec.player.plugins.manifesturlprovider

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.plugin.PlayerClientPlugin

class ManifestUrlProviderPluginForClient : PlayerClientPlugin() {
    private val manifestUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    var currentManifestType = ManifestType.NONE
        private set

    /**
     * Текущий манифест в виде Flow
     */
    val currentManifestUrlAsStateFlow: StateFlow<String?>
        get() = manifestUrl.asStateFlow()

    /**
     * Текущий манифест
     */
    val currentManifestUrl: String?
        get() = manifestUrl.value

    override fun customCommandsSupported(): List<String> {
        return listOf(ManifestUrlProviderPlugin.NEW_MANIFEST_ACTION)
    }

    override fun processCommand(action: String, args: Bundle) {
        when (action) {
            ManifestUrlProviderPlugin.NEW_MANIFEST_ACTION -> {
                // An absent or null type entry yields NONE's id, and fromId turns any unknown id
                // into NONE as well.
                val manifestTypeId = args.getInt(
                    ManifestUrlProviderPlugin.MANIFEST_TYPE_EXTRA_KEY,
                    ManifestType.NONE.id
                )
                // The type is set before the URL flow emits, so a collector that reads
                // currentManifestType on emission sees the matching type; a missing URL entry sets
                // null.
                currentManifestType = ManifestType.fromId(manifestTypeId)
                val manifestUrl = args.getString(ManifestUrlProviderPlugin.MANIFEST_URL_EXTRA_KEY)
                this.manifestUrl.value = manifestUrl
            }
        }
    }
}
