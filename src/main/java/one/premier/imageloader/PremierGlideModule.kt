/*
 * Sets up Glide for the app so that UmaImageUrl models are fetched through UmaLoaderFactory, using
 * one OkHttpClient created lazily and shared.
 */
package one.premier.imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import okhttp3.OkHttpClient
import one.premier.base.imageloader.glide.UmaImageUrl

@GlideModule
public class PremierGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // append adds this loader after any loaders already registered for the same model and data
        // types.
        registry.append(UmaImageUrl::class.java, InputStream::class.java, UmaLoaderFactory(internalClient))
    }

    /**
     * With manifest parsing off, Glide does not look for modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    companion object {
        val internalClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
