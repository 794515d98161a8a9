package one.premier.features.profile

/**
 * The image cache of the screen that asks for a profile view model; the screen passes it as a
 * Koin parameter, and profileModule hands it to the image cache cleaner.
 */
interface IImageCache
