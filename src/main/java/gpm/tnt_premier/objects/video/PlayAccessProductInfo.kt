/*
 * Holds a product's id, logo, bg, description and button caption as non-null strings, and is
 * Serializable.
 */
package gpm.tnt_premier.objects.video

import java.io.Serializable

data class PlayAccessProductInfo(
    val productId: String,
    val logo: String,
    val bg: String,
    val description: String,
    val btnCaption: String
) : Serializable {

    companion object {
        /**
         * Fixing the version id keeps serialized forms compatible after field changes, instead of
         * relying on a computed id.
         */
        private const val serialVersionUID = 1L
    }
}
