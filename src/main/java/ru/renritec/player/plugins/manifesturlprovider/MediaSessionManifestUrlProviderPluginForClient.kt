/*
 * Keeps the latest manifest URL and type reported by the service side. processCommand decodes each
 * NEW_MANIFEST_ACTION bundle and overwrites both values. Callers read the values directly or
 * observe the URL through a StateFlow.
 */
package ru.renritec.player.plugins.manifesturlprovider

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

class MediaSessionManifestUrlProviderPluginForClient : MediaSessionPlayerClientPlugin() {

    /**
     * Null until the first event arrives.
     */
    private val manifestUrlFlow = MutableStateFlow<String?>(null)
    private var manifestType: ManifestType = ManifestType.NONE
    override val supportedCommands = listOf(MediaSessionManifestUrlProviderPlugin.NEW_MANIFEST_ACTION)

    val currentManifestUrl: String?
        get() = manifestUrlFlow.value

    val currentManifestUrlAsStateFlow: StateFlow<String?>
        get() = manifestUrlFlow.asStateFlow()

    val currentManifestType: ManifestType
        get() = manifestType

    override fun processCommand(action: String, args: Bundle) {
        if (action == MediaSessionManifestUrlProviderPlugin.NEW_MANIFEST_ACTION) {
            // getInt returns the NONE id when the key is absent or holds null, so a null type sent
            // by the service becomes NONE.
            manifestType = ManifestType.fromId(
                args.getInt(
                    MediaSessionManifestUrlProviderPlugin.MANIFEST_TYPE_EXTRA_KEY,
                    ManifestType.NONE.id
                )
            )
            // The type is updated before the URL is published, so code reacting to the new URL
            // already sees the matching type.
            manifestUrlFlow.value =
                args.getString(MediaSessionManifestUrlProviderPlugin.MANIFEST_URL_EXTRA_KEY)
        }
    }
}
