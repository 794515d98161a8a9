/*
 * Media3 DataSource that hands all I/O to one OkHttpDataSource but rewrites URIs whose scheme
 * contains "uma" before opening them. For such a URI, open makes a blocking GET to a stream
 * endpoint built from the URI's last path segment. It parses the JSON body into VideoData with
 * Gson and opens a copied spec against the balancer's default URL, with the asset id as cache key.
 * Any other URI passes through unchanged. read, getUri, close and transfer listeners all act on
 * the same delegate, so open must come before read.
 */
package one.premier.features.shorts.businesslayer.player

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.google.gson.Gson
import gpm.tnt_premier.objects.shorts.VideoData
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

@UnstableApi
class ShortDataSource(private val okHttpClient: OkHttpClient, userAgent: String) : DataSource {

    /**
     * getKoin() runs at construction, so Koin must already be started; Gson itself is resolved
     * only when the first uma URI opens.
     */
    private val gsonLazy: Lazy<Gson> = KoinJavaComponent.getKoin().inject()
    /**
     * A single delegate serves every stream request, while the same client also makes the metadata
     * call.
     */
    private val okHttpSource: OkHttpDataSource = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent).createDataSource()

    companion object {
        private const val URL_TEMPLATE = "https://shorts.example/uma-api/play/stream/%s?platform=android"
    }
    override fun addTransferListener(transferListener: TransferListener) {
        okHttpSource.addTransferListener(transferListener)
    }

    override fun close() {
        okHttpSource.close()
    }

    override fun getUri(): Uri? {
        return okHttpSource.uri
    }

    override fun open(dataSpec: DataSpec): Long {

        val scheme = dataSpec.uri.scheme

        if (scheme != null) {
            val contains = scheme.contains("uma")

            if (contains) {
                // "uma" URIs are resolved to the balancer's stream URL; the asset id becomes the cache key
                val assetId = dataSpec.uri.lastPathSegment
                val url = URL_TEMPLATE.format(assetId)
                val request = Request.Builder().url(url).get().build()

                okHttpClient.newCall(request).execute().let { response ->
                    val videoData = gsonLazy.value.fromJson(response.body?.string(), VideoData::class.java)
                    val videoBalancer = videoData.videoBalancer?.default

                    // Only the parsed balancer URL is needed, so the metadata response is closed
                    // before the stream opens.
                    response.close()

                    dataSpec.buildUpon().apply {
                        setKey(assetId)
                        // Without a balancer URL the spec keeps its uma URI but still gets the
                        // asset id as key.
                        videoBalancer?.let { setUri(it) }

                    }.build().let { modifiedDataSpec ->
                        return okHttpSource.open(modifiedDataSpec)
                    }
                }
            } else {
                return okHttpSource.open(dataSpec)
            }
        } else {
            return okHttpSource.open(dataSpec)
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return okHttpSource.read(buffer, offset, length)
    }
}
