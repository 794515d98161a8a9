/*
 * Holds a CDN image url with optional width and height, which createLoadModel passes to Glide as
 * the load model.
 */
package one.premier.base.imageloader.glide

data class UmaImageUrl(val url: String, val width: Int? = null, val height: Int? = null)
