/*
 * Prints manifest URLs through the provider: mode 0 passes the list unchanged under the title
 * hosts, and any other mode turns each Uri into its string under the title urls.
 */
package valvovia

import android.net.Uri
import one.premier.features.player.logger.playerInfoLogger
import one.premier.features.player.provider.info.player.ManifestInfoProvider

internal class ManifestUrlsPrinter(
    private val mode: Int,
    private val provider: ManifestInfoProvider,
) {
    suspend fun print(urls: List<Any>) {
        if (mode == 0) {
            provider.printManifestUrls(urls = urls, title = "hosts")
        } else {
            // Resolves the player info logger before printing
            playerInfoLogger
            // Every element must be a Uri here, or map throws ClassCastException when it reaches
            // one.
            @Suppress("UNCHECKED_CAST")
            provider.printManifestUrls(urls = (urls as List<Uri>).map(Uri::toString), title = "urls")
        }
    }
}
