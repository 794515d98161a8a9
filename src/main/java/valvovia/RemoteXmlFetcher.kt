/*
 * Suspend function that downloads XML text from a URL. It refuses hosts outside the allowed domain
 * list: those are reported through onBlocked with code 403, and the caller gets an empty nobanner
 * XML document. Allowed URLs may be rewritten to https, then sent with a User-Agent header through
 * NetworkManager's shared client. The body is returned as text.
 */
package valvovia

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.models.HttpClientSettings

class RemoteXmlFetcher(
    private val url: String,
    private val settings: HttpClientSettings?,
    private val onBlocked: (String, Int, Throwable) -> Unit
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // With null settings, a default HttpClientSettings supplies the https flag, user agent and
        // allowed domains.
        val componentSettings = settings ?: HttpClientSettings()
        val isHttps = componentSettings.component1()
        val userAgent = componentSettings.component2()
        val allowedDomains = componentSettings.component3()
        val host = Uri.parse(url).host
        // A URL without a parsable host counts as forbidden. In that case host.toString() passes
        // the string "null" to onBlocked.
        if (host == null || !NetworkManager.isDomainAllowed(host, allowedDomains)) {
            val throwable = Throwable("Forbidden url: " + host + " - 403")
            onBlocked(host.toString(), 403, throwable)
            return "<?xml version=\"1.0\"?><nobanner></nobanner>"
        }
        val finalUrl = if (isHttps) {
            NetworkManager.toHttpsScheme(url)
        } else url
        val request = Request.Builder().url(finalUrl).header("User-Agent", userAgent).build()
        // execute() blocks the calling thread until the response arrives, and its IOException
        // propagates to the caller. The scope parameter is not used.
        val response = NetworkManager.b.newCall(request).execute()
        val body = response.body
        // A response without a body yields an empty string rather than the nobanner document.
        if (body != null) {
            val text = body.string()
            return text
        }
        return ""
    }
}
