package one.premier.features.profile

/**
 * Cleaner of one image cache, the one passed on the first resolution (it is a single).
 */
class ImageCacheCleaner(
    private val cache: IImageCache,
) : IImageCacheCleaner
