/*
 * Builds Glide model loaders that move each image URL onto a configurable resizer and fetch it
 * with OkHttp. When Glide calls build, the factory blocks until the quality, multiplier and host
 * flows have each emitted. It stores those values in a shared ResizerModel, then keeps that model
 * current from a background coroutine until teardown. Each load copies the model under its lock,
 * swaps in the scheme and authority, and adds quality and size query parameters.
 */
package one.premier.base.imageloader.glide

import android.net.Uri
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import one.premier.base.imageloader.businesslayer.objects.ResizerAuthority
import one.premier.base.imageloader.businesslayer.usecases.getCurrentResizerAuthority
import one.premier.base.imageloader.businesslayer.usecases.getCurrentResizerMultiplier
import one.premier.base.imageloader.businesslayer.usecases.getCurrentResizerQuality

class UmaLoaderFactory : ModelLoaderFactory<UmaImageUrl, InputStream> {

    /**
     * One client, created on first use, is shared by the loaders this factory builds.
     */
    private val okHttpClient by lazy { OkHttpClient().newBuilder().build() }
    /**
     * Runs the settings collector launched in build and is cancelled in teardown.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val resizerModel = ResizerModel()

    /**
     * The defaults change only the size: quality -1 adds no quality parameter, an empty scheme and
     * authority keep the original ones, and multiplier 1.0 passes the width through.
     */
    class ResizerModel(
        var quality: Int = -1,
        var multiplier: Float = 1.0f,
        var host: ResizerAuthority = ResizerAuthority("", ""),
    ) {
        // Locks the same monitor that buildLoadData takes, so a reader never sees a mix of old and
        // new fields.
        @Synchronized
        fun update(model: ResizerModel) {
            quality = model.quality
            multiplier = model.multiplier
            host = model.host
        }
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<UmaImageUrl, InputStream> {
        // Blocks the calling thread until all three flows have emitted, so the first load already
        // uses real settings rather than the defaults.
        runBlocking {
            val firstModel = combine(
                getCurrentResizerQuality(),
                getCurrentResizerMultiplier(),
                getCurrentResizerAuthority()
            ) { quality, multiplier, host ->
                ResizerModel(quality, multiplier, host)
            }.first()
            resizerModel.update(firstModel)
        }

        // Later emissions from any of the flows replace the shared settings, which loaders read on
        // each request.
        scope.launch {
            combine(
                getCurrentResizerQuality(),
                getCurrentResizerMultiplier(),
                getCurrentResizerAuthority()
            ) { quality, multiplier, host ->
                ResizerModel(quality, multiplier, host)
            }.collectLatest {
                resizerModel.update(it)
            }
        }

        return ImageResizerStrategy(okHttpClient, resizerModel)
    }

    override fun teardown() {
        scope.cancel()
    }

    class ImageResizerStrategy(
        private val okHttpClient: OkHttpClient,
        private val resizerModel: ResizerModel
    ) : ModelLoader<UmaImageUrl, InputStream> {

        companion object {}

        override fun handles(model: UmaImageUrl): Boolean = true

        override fun buildLoadData(
            model: UmaImageUrl,
            width: Int,
            height: Int,
            options: Options
        ): ModelLoader.LoadData<InputStream> {

            var url = model.url

            val originHost = Uri.parse(model.url).host

            // images from this host are served through the webp endpoint
            if (originHost == "images.example") {
                url = url.replace("images.example", "images.example/cwebp")
            }

            val urlBuilder = Uri.parse(url)
                .buildUpon()

            // Copying under the lock gives one consistent snapshot for the rest of this method,
            // even if the collector updates meanwhile.
            val current = synchronized(resizerModel) {
                ResizerModel(resizerModel.quality, resizerModel.multiplier, resizerModel.host)
            }
            val host = current.host.scheme
            if (host.isNotEmpty()) {
                urlBuilder.scheme(host)
            }

            val authority = current.host.authority
            if (authority.isNotEmpty()) {
                urlBuilder.encodedAuthority(authority)
            }

            val q = current.quality
            if (q > 0) {
                urlBuilder.appendQueryParameter("quality", "$q")
            }

            val multiplier = current.multiplier
            // An explicit width on the model takes precedence over the target width Glide passes
            // in.
            val needWidth = model.width ?: width

            // The product is truncated, so width 301 with multiplier 1.5 gives 451.5 and is sent
            // as size=451.
            urlBuilder.appendQueryParameter("size", "${(needWidth * multiplier).toInt()}")

            val compiledUrl = urlBuilder.build().toString()

            // The compiled URL, query parameters included, serves as both the cache key and the
            // address fetched.
            val glideUrl = GlideUrl(compiledUrl)

            return ModelLoader.LoadData(
                glideUrl,
                OkHttpStreamFetcher(okHttpClient, glideUrl)
            )
        }
    }
}
