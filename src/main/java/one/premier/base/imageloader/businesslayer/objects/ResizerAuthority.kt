/*
 * Holds a scheme and authority pair for the image resizer.
 */
package one.premier.base.imageloader.businesslayer.objects

data class ResizerAuthority(
    val scheme: String,
    val authority: String
)
