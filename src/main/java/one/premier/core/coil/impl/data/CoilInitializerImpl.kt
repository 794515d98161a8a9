/*
 * Builds the process-wide Coil image loader and installs it once. The loader combines memory and
 * disk caches, an OkHttp-backed network fetcher, animated-image and SVG decoders, and the injected
 * resizer interceptor. Device performance class is read at construction to decide crossfade. Build
 * config is read inside init to decide whether the memory logger interceptor is added. Later init
 * calls are ignored, so the first call fixes the configuration.
 */
package one.premier.core.coil.impl.data

import android.content.Context
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.intercept.Interceptor
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.request.crossfade
import coil3.size.Precision
import coil3.svg.SvgDecoder
import coil3.util.Logger
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import one.premier.core.coil.impl.domain.initializer.CoilInitializer
import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.DevicePerformanceClass

internal class CoilInitializerImpl(
    context: Context,
    deviceInfoFeature: DeviceInfoFeature,
    private val okHttpClient: OkHttpClient,
    private val resizerInterceptor: Interceptor,
    private val logger: Logger,
    private val configFeature: ConfigFeature,
    private val memoryLoggerInterceptor: MemoryLoggerInterceptor
) : CoilInitializer {
    /**
     * The application context is kept so the singleton loader does not hold a shorter-lived
     * context such as an Activity.
     */
    private val applicationContext = context.applicationContext
    /**
     * Evaluated once at construction; only HIGH devices get crossfade.
     */
    private val highPerformance = deviceInfoFeature.devicePerformanceClass == DevicePerformanceClass.HIGH
    private val initialized = AtomicBoolean(false)

    override fun init() {
        // getAndSet lets only the first caller proceed atomically, so concurrent or repeated calls
        // return without building a second loader.
        if (initialized.getAndSet(true)) return
        SingletonImageLoader.setUnsafe(
            ImageLoader.Builder(applicationContext)
                .memoryCache { MemoryCache.Builder().maxSizePercent(applicationContext).build() }
                .diskCache {
                    // The disk cache lives in an image_cache subfolder of the app cache directory.
                    DiskCache.Builder()
                        .directory(applicationContext.cacheDir.resolve("image_cache").toOkioPath())
                        .build()
                }
                .components(
                    ComponentRegistry.Builder()
                        .add(OkHttpNetworkFetcherFactory(callFactory = { okHttpClient }), Uri::class)
                        .add(AnimatedImageDecoder.Factory())
                        .add(SvgDecoder.Factory())
                        .add(resizerInterceptor)
                        .run {
                            // The else branch returns the builder unchanged, so the chain
                            // continues either way. The memory logger is registered only in dev
                            // builds, after the resizer interceptor.
                            if (configFeature.isDev) add(memoryLoggerInterceptor)
                            else this
                        }
                        .build()
                )
                .crossfade(highPerformance)
                .precision(Precision.INEXACT)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .logger(logger)
                .build()
        )
    }
}
