package one.premier.features.profile

/**
 * Cleans the profile screens' image cache (profileModule binds ImageCacheCleaner to it).
 */
interface IImageCacheCleaner
