/*
 * Inspects each successful image load after the rest of the chain has run. At Debug it logs the
 * decoded bitmap's dimensions, config and memory size. At Info it flags requests loaded without a
 * defined target width. The result is always returned unchanged, and failures pass through
 * unlogged.
 */
package one.premier.core.coil.impl.data

import coil3.BitmapImage
import coil3.intercept.Interceptor
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.size.Dimension
import coil3.util.Logger

internal class MemoryLoggerInterceptor(
    private val logger: Logger
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val result = chain.proceed()
        if (result is SuccessResult) {
            val bitmapImage = result.image as? BitmapImage
            val bitmap = bitmapImage?.bitmap
            // Images that are not BitmapImage report 0. For example, 3145728 bytes shows as
            // 3072KB.
            val byteCount = bitmap?.byteCount ?: 0
            val memKb = byteCount / 1024

            val nativeAllocationKb = result.image.size / 1024

            val request = chain.request
            val size = chain.size

            // Log decoded bitmap info
            logger.log(
                TAG,
                Logger.Level.Debug,
                "Bitmap [${result.dataSource}] ${bitmap?.width}x${bitmap?.height} ${bitmap?.config} ${memKb}KB Native:${nativeAllocationKb}KB ${request.data} | $size",
                null
            )

            // Int data is skipped. Other data with an undefined width is reported as a load at
            // original size.
            if (request.data !is Int) {
                if (size.width is Dimension.Undefined) {
                    logger.log(
                        TAG,
                        Logger.Level.Info,
                        "⚠ Загрузка в оригинальном размере ${bitmap?.width}x${bitmap?.height} ${request.data}",
                        null
                    )
                }
            }
        }
        return result
    }
}
