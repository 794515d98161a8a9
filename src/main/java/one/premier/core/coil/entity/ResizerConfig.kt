/*
 * Bundles resizer quality, multiplier, scheme and authority into one value. Each field defaults to
 * its companion constant, so any subset of fields can be given.
 */
package one.premier.core.coil.entity

data class ResizerConfig(
    val quality: Int = DEFAULT_QUALITY,
    val multiplier: Float = DEFAULT_MULTIPLIER,
    val scheme: String = DEFAULT_SCHEME,
    val authority: String = DEFAULT_AUTHORITY
) {

    companion object {

        const val DEFAULT_QUALITY = -1

        const val DEFAULT_MULTIPLIER = 1f

        const val DEFAULT_SCHEME = ""

        const val DEFAULT_AUTHORITY = ""
    }
}
