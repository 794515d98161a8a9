/*
 * Declares a one-method contract for getting an ImageLoader instance.
 */
package one.premier.imageloader

interface IImageLoaderProvider {

    fun loader(): ImageLoader

}
