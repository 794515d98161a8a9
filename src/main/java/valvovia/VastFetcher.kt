/*
 * Downloads a VAST response from url and builds content from its XML together with the viewer's
 * a() value. Mode 0 fetches directly; any other mode runs a mode-0 copy under a 5000 ms limit and
 * returns null on timeout.
 */
package valvovia

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.tvis.AdViewer
import ru.valvoro.tvis.extensions.toXml
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.providers.VASTContentProvider
import ru.valvoro.tvis.settings.ComplexSettings

class VastFetcher(private val url: String, private val settings: ComplexSettings, private val viewer: AdViewer, private val mode: Int) {

    suspend fun load(): Any? {
        return if (mode == 0) {
            fetch()
        } else {
            withTimeoutOrNull(5000) { VastFetcher(url, settings, viewer, mode = 0).fetch() }
        }
    }

    private suspend fun fetch(): Any? {
        val response = NetworkManager.getData(url, settings.forceHttps, settings.userAgent).await()
        return VASTContentProvider.create(response.body.toXml(), viewer.a())
    }
}
