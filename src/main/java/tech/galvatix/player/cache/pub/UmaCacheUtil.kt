package tech.galvatix.player.cache.pub

import android.content.Context
import java.io.File
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.UmaInputContent

public interface UmaCacheUtil {

    /**
     * Caches data from [Content] to local storage.
     *
     * @param content [Content] instance to be cached
     */
    public fun cache(content: Content)

    /**
     * Caches segments of [inputContent] to local storage.
     *
     * @param inputContent [UmaInputContent] instance to be cached
     */
    public fun cache(inputContent: UmaInputContent)

    /**
     * Builder to construct [UmaCacheUtil] instance
     */
    public class Builder(private val context: Context) {

        // Defaults to 100 * 1024 * 1024 = 104,857,600 bytes. No setter validates sizes; they pass
        // unchanged to UmaCacheUtilImpl.
        private var maxCacheSize: Long = DEFAULT_CACHE_SIZE
        // Defaults to -1, which the builder forwards as is.
        private var singleContentCacheSize = DEFAULT_SINGLE_CONTENT_CACHE_SIZE
        // Defaults to "UmaCache" under the app cache directory, resolved when the Builder is
        // created.
        private var cacheDirectory: File = File(context.cacheDir, "UmaCache")

        /**
         * Specifies maximum size of cache of all content files
         * @param size maximum size of cache in bytes
         *
         * @return same Builder instance
         */
        public fun setMaxCacheSize(size: Long): Builder = apply {
            maxCacheSize = size
        }

        /**
         * Specifies maximum size of cache of single content
         * @param size maximum size of cache in bytes
         *
         * @return same Builder instance
         */
        public fun setSingleContentCacheSize(size: Long): Builder = apply {
            singleContentCacheSize = size
        }

        /**
         * Specifies cache directory path
         * @param directory abstract path to file
         *
         * @return same Builder instance
         */
        public fun setCacheDirectory(directory: File): Builder = apply {
            cacheDirectory = directory
        }

        /**
         * Builds new instance of [UmaCacheUtil]
         *
         * @return [UmaCacheUtil] object
         */
        public fun build(): UmaCacheUtil {
            // The argument order differs from the field order: the directory comes before the
            // single-content size.
            return UmaCacheUtilImpl(context, maxCacheSize, cacheDirectory, singleContentCacheSize)
        }
    }

    /**
     * Public constants, so callers can restore or compare against the defaults.
     */
    public companion object {

        /**
         * Default cache size is 100 mb
         */
        public const val DEFAULT_CACHE_SIZE: Long = 100 * 1024 * 1024L

        /**
         * Default cache size of a single content
         */
        public const val DEFAULT_SINGLE_CONTENT_CACHE_SIZE: Long = -1
    }
}
