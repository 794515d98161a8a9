/*
 * Shares one ImageLoader, taken from Injector on the first loader() call and returned on every
 * later call, so Injector must be able to supply it by then.
 */
package one.premier.imageloader

import one.premier.base.injector.Injector

/**
 * ImageLoader singleton
 * */
object SimpleImageLoaderProvider : IImageLoaderProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls run the injection only
     * once.
     */
    private val imageLoaderLazy = lazy {
        Injector.inject(null, ImageLoader::class.java)
    }

    override fun loader() = imageLoaderLazy.value

}
