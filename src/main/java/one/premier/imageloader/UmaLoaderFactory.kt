/*
 * Lets Glide load UmaImageUrl models at a size that matches the target. The factory returns a
 * loader that adds a size query parameter, taken from the requested width, to the model's URL and
 * streams the response through the given OkHttp client.
 */
package one.premier.imageloader

import android.net.Uri
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.OkHttpClient
import one.premier.base.imageloader.glide.UmaImageUrl

class UmaLoaderFactory(
    val client: OkHttpClient,
) : ModelLoaderFactory<UmaImageUrl, java.io.InputStream> {
    override fun build(
        multiFactory: MultiModelLoaderFactory,
    ): ModelLoader<UmaImageUrl, java.io.InputStream> =
        UmaLoaderFactory.ImageResizerStrategy(client)

    override fun teardown() = Unit

    class ImageResizerStrategy(
        val client: OkHttpClient,
    ) : ModelLoader<UmaImageUrl, java.io.InputStream> {
        override fun buildLoadData(
            model: UmaImageUrl,
            width: Int,
            height: Int,
            options: Options,
        ): ModelLoader.LoadData<java.io.InputStream> {
            // For example, a URL ending in /img requested at width 320 becomes /img?size=320, and
            // the height is not sent. This GlideUrl is also passed as the load key, so each width
            // is cached separately.
            val url = GlideUrl(
                Uri
                    .parse(model.url)
                    .buildUpon()
                    .appendQueryParameter(SIZE, width.toString())
                    .build()
                    .toString(),
            )

            return ModelLoader.LoadData(url, OkHttpStreamFetcher(client, url))
        }

        /**
         * Accepts every UmaImageUrl without checking it.
         */
        override fun handles(model: UmaImageUrl): Boolean = true

        companion object {
            const val SIZE = "size"
        }
    }
}
